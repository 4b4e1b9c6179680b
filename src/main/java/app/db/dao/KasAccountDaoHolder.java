/*
 * Collects Room access for cash accounts and their mutations. Account writes are wrapped in
 * AccountBalanceTransaction, whose kind selects delete, insert or update, and run through
 * DBUtil.performSuspending as read-write transactions. Mutation inserts use an inline lambda
 * instead. Reads that must stay current are Flows keyed on the tables they depend on; one-shot
 * reads run read-only outside a transaction. The adapters are built once here and read later by
 * AccountBalanceTransaction.
 */
package app.db.dao;

import app.model.KasAccount;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

public final class KasAccountDaoHolder {
    public final androidx.room.RoomDatabase __db;
    public final UpdateAdapter __deleteAdapterOfKasAccount;
    public final EntityInsertAdapter __insertAdapterOfKasAccount;
    public final EntityInsertAdapter __upsertionAdapterOfKasAccount;
    public final UpdateAdapter __updateAdapterOfKasAccount;

    public KasAccountDaoHolder(androidx.room.RoomDatabase __db) {
        this.__db = __db;
        // The two UpdateAdapter kinds below are the DELETE and the full-row UPDATE of
        // kas_accounts. AccountBalanceTransaction reaches all four adapters through these public
        // fields.
        this.__insertAdapterOfKasAccount = new EntityInsertAdapter(1);
        this.__upsertionAdapterOfKasAccount = new EntityInsertAdapter(2);
        this.__deleteAdapterOfKasAccount = new UpdateAdapter(1);
        this.__updateAdapterOfKasAccount = new UpdateAdapter(2);
    }

    public final Object updateAccount(KasAccount kasAccount, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Kind 2 falls to AccountBalanceTransaction's default branch, the UpdateAdapter kind 2
        // statement. It rewrites every column of the row whose id matches; an id with no row
        // updates nothing.
        Object result = DBUtil.performSuspending(this.__db, false, true, new AccountBalanceTransaction(this, kasAccount, 2), continuation);
        // A suspension marker passes through unchanged; any finished result is replaced by
        // Unit.INSTANCE.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    /** The database this DAO runs on. */
    public final androidx.room.RoomDatabase getDatabase() {
        return this.__db;
    }

    /** Inserts the account, whose initialBalance is its opening balance, and gives its id. */
    public final Object addAccountWithInitialBalance(KasAccount kasAccount, kotlin.coroutines.Continuation<? super Long> continuation) {
        // Kind 1 is the insert branch, the only one that returns its adapter's result. The new row
        // id therefore reaches the caller, or a suspension marker does when this is called from
        // Java.
        return DBUtil.performSuspending(this.__db, false, true, new AccountBalanceTransaction(this, kasAccount, 1), continuation);
    }

    public final Object deleteAccount(KasAccount kasAccount, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Kind 0 runs DELETE FROM kas_accounts WHERE id = ?, so only the account's id is used. The
        // transaction yields Unit even when no row matched.
        return DBUtil.performSuspending(this.__db, false, true, new AccountBalanceTransaction(this, kasAccount, 0), continuation);
    }

    public final Object insertMutation(app.model.KasMutation mutation, kotlin.coroutines.Continuation<? super Long> continuation) {
        return DBUtil.performSuspending(this.__db, false, true, connection -> this.__upsertionAdapterOfKasAccount.insertAndReturnId((SQLiteConnection) connection, mutation), continuation);
    }

    /** The same insert as insertMutation, as the sale checkout calls it. */
    public final Object insert(app.model.KasMutation mutation, kotlin.coroutines.Continuation<? super Long> continuation) {
        return insertMutation(mutation, continuation);
    }

    public final Object countMutations(long accountId, kotlin.coroutines.Continuation<? super Integer> continuation) {
        // (true, false) opens a read-only connection without a transaction; the query object built
        // with accountId does the counting.
        return DBUtil.performSuspending(this.__db, true, false, new app.pos.cart.SyncQuery(accountId, 3), continuation);
    }

    /** Every account with its balance: initialBalance plus its mutations, less those of deleted sales. */
    public final kotlinx.coroutines.flow.Flow<java.util.List<KasAccountWithBalance>> observeAccounts() {
        // The balance depends on accounts, their mutations and sales, so a change in any of the
        // three tables re-runs the query.
        return FlowUtil.createFlow(this.__db, false, new String[]{"kas_accounts", "kas_mutations", "sales"}, (Function1) new app.network.client.StoreQuery(6));
    }

    /** Active accounts, oldest first. */
    public final kotlinx.coroutines.flow.Flow<java.util.List<KasAccount>> getActiveAccounts() {
        return FlowUtil.createFlow(this.__db, false, new String[]{"kas_accounts"}, (Function1) new app.network.client.StoreQuery(7));
    }

    /** The same list as getActiveAccounts(). */
    public final kotlinx.coroutines.flow.Flow<java.util.List<KasAccount>> observeAll() {
        return getActiveAccounts();
    }

    /** The account's mutations, newest first. */
    public final kotlinx.coroutines.flow.Flow<java.util.List<app.model.KasMutation>> observeMutations(long accountId) {
        // Only kas_mutations is watched, so editing or deactivating the account itself does not
        // re-emit this flow.
        return FlowUtil.createFlow(this.__db, false, new String[]{"kas_mutations"}, new app.pos.cart.SyncQuery(accountId, 7));
    }
}
