package app.db.dao;

import app.model.KasAccount;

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

    public final Object updateAccount(KasAccount kasAccount, kotlin.coroutines.Continuation continuation) {
        // classId 2 reaches the default branch, which runs the UpdateAdapter kind 2 UPDATE.
        Object result = o1.b_2.z(new AccountBalanceTransaction(this, kasAccount, 2), this.__db, continuation, false, true);
        // A suspension marker passes through unchanged; any finished result is replaced by
        // o6.v_2.a.
        return result == t6.a_2.COROUTINE_SUSPENDED ? result : o6.v_2.a;
    }

    /** The database this DAO runs on. */
    public final androidx.room.RoomDatabase getDatabase() {
        return this.__db;
    }
}
