package app.db.dao;

import app.model.KasAccount;

public final class KasAccountDaoHolder {
    public final n1.s_2 __db;
    public final UpdateAdapter __deleteAdapterOfKasAccount;
    public final EntityInsertAdapter __insertAdapterOfKasAccount;
    public final EntityInsertAdapter __upsertionAdapterOfKasAccount;
    public final UpdateAdapter __updateAdapterOfKasAccount;

    public KasAccountDaoHolder(n1.s_2 __db) {
        this.__db = __db;
        this.__insertAdapterOfKasAccount = new EntityInsertAdapter(1);
        this.__upsertionAdapterOfKasAccount = new EntityInsertAdapter(2);
        this.__deleteAdapterOfKasAccount = new UpdateAdapter(1);
        this.__updateAdapterOfKasAccount = new UpdateAdapter(2);
    }

    public final Object updateAccount(KasAccount kasAccount, u6.c_2 continuation) {
        // classId 2 reaches the default branch, which runs the UpdateAdapter kind 2 UPDATE.
        Object result = o1.b_2.z(new AccountBalanceTransaction(this, kasAccount, 2), this.__db, continuation, false, true);
        // A suspension marker passes through unchanged; any finished result is replaced by
        // o6.v_2.a.
        return result == t6.a_2.COROUTINE_SUSPENDED ? result : o6.v_2.a;
    }
}
