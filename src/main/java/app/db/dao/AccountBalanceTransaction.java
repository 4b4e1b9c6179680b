/*
 * Wraps one KasAccount write as a function of a SQLiteConnection, so that KasAccountDaoHolder can
 * hand it to DBUtil.performSuspending, which supplies the connection inside a read-write
 * transaction. The holder picks the kind: 2 from updateAccount, 1 from
 * addAccountWithInitialBalance and 0 from deleteAccount. invoke() reads the matching adapter from
 * the owner at call time, so the holder's constructor must have assigned its adapters first.
 */
package app.db.dao;

import app.model.KasAccount;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteConnection;

// Runs one KasAccount write on a connection: 0 delete, 1 insert, otherwise update
public final class AccountBalanceTransaction implements Function1 {
    /**
     * Fixed at construction and never checked, so any value other than 0 or 1 runs the update.
     */
    public final int kind;
    public final KasAccountDaoHolder owner;
    public final KasAccount account;

    public AccountBalanceTransaction(KasAccountDaoHolder kasAccountDaoHolder, KasAccount kasAccount, int classId) {
        this.kind = classId;
        this.owner = kasAccountDaoHolder;
        this.account = kasAccount;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only the insert branch returns the adapter's result; delete and update discard theirs
        // and return Unit.INSTANCE.
        switch (this.kind) {
            case 0:
                // A null argument passes the cast and is rejected by the check on the next line.
                SQLiteConnection _connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                // The delete adapter is UpdateAdapter kind 1, which binds only account.id, so the
                // id is the only field of the passed account that matters here.
                this.owner.__deleteAdapterOfKasAccount.handle(_connection, this.account);
                return Unit.INSTANCE;
            case 1:
                SQLiteConnection _connection2 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection2, "_connection");
                return this.owner.__insertAdapterOfKasAccount.insertAndReturnId(_connection2, this.account);
            default:
                SQLiteConnection _connection3 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection3, "_connection");
                this.owner.__updateAdapterOfKasAccount.handle(_connection3, this.account);
                return Unit.INSTANCE;
        }
    }
}
