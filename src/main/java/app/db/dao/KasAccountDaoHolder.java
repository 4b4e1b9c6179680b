package app.db.dao;

import app.model.KasAccount;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class KasAccountDaoHolder {
    public final androidx.room.RoomDatabase __db;
    public final UpdateAdapter __deleteAdapterOfKasAccount;
    public final EntityInsertAdapter __insertAdapterOfKasAccount;
    public final EntityInsertAdapter __upsertionAdapterOfKasAccount;
    public final UpdateAdapter __updateAdapterOfKasAccount;

    public KasAccountDaoHolder(androidx.room.RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfKasAccount = new EntityInsertAdapter(1);
        this.__upsertionAdapterOfKasAccount = new EntityInsertAdapter(2);
        this.__deleteAdapterOfKasAccount = new UpdateAdapter(1);
        this.__updateAdapterOfKasAccount = new UpdateAdapter(2);
    }

    public final Object updateAccount(KasAccount kasAccount, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // classId 2 reaches the default branch, which runs the UpdateAdapter kind 2 UPDATE.
        Object result = o1.b_2.z(new AccountBalanceTransaction(this, kasAccount, 2), this.__db, continuation, false, true);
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
        return o1.b_2.z(new AccountBalanceTransaction(this, kasAccount, 1), this.__db, continuation, false, true);
    }

    public final Object deleteAccount(KasAccount kasAccount, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return o1.b_2.z(new AccountBalanceTransaction(this, kasAccount, 0), this.__db, continuation, false, true);
    }

    public final Object insertMutation(app.model.KasMutation mutation, kotlin.coroutines.Continuation<? super Long> continuation) {
        return o1.b_2.z(connection -> this.__upsertionAdapterOfKasAccount.h0((db.cursor.PreparedQuery) connection, mutation), this.__db, continuation, false, true);
    }

    /** The same insert as insertMutation, as the sale checkout calls it. */
    public final Object insert(app.model.KasMutation mutation, kotlin.coroutines.Continuation<? super Long> continuation) {
        return insertMutation(mutation, continuation);
    }

    public final Object countMutations(long accountId, kotlin.coroutines.Continuation<? super Integer> continuation) {
        return o1.b_2.z(new app.pos.cart.SyncQuery(accountId, 3), this.__db, continuation, true, false);
    }

    /** Every account with its balance: initialBalance plus its mutations, less those of deleted sales. */
    public final kotlinx.coroutines.flow.Flow<java.util.List<KasAccountWithBalance>> observeAccounts() {
        return o1.b_2.l(this.__db, new String[]{"kas_accounts", "kas_mutations", "sales"}, new app.network.client.StoreQuery(6));
    }

    /** Active accounts, oldest first. */
    public final kotlinx.coroutines.flow.Flow<java.util.List<KasAccount>> getActiveAccounts() {
        return o1.b_2.l(this.__db, new String[]{"kas_accounts"}, new app.network.client.StoreQuery(7));
    }

    /** The same list as getActiveAccounts(). */
    public final kotlinx.coroutines.flow.Flow<java.util.List<KasAccount>> observeAll() {
        return getActiveAccounts();
    }

    /** The account's mutations, newest first. */
    public final kotlinx.coroutines.flow.Flow<java.util.List<app.model.KasMutation>> observeMutations(long accountId) {
        return o1.b_2.l(this.__db, new String[]{"kas_mutations"}, new app.pos.cart.SyncQuery(accountId, 7));
    }
}
