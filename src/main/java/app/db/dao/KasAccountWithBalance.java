/*
 * Carries one cash account together with its computed balance; it is the element type of
 * KasAccountDaoHolder.observeAccounts. The balance sits beside the account, not in it. equals,
 * hashCode and toString cover both fields.
 */
package app.db.dao;

import app.model.KasAccount;
import kotlin.jvm.internal.Intrinsics;

public final class KasAccountWithBalance {
    public final KasAccount account;
    public final double balance;

    public KasAccountWithBalance(KasAccount account, double balance) {
        // account is not null-checked here, but hashCode dereferences it, so a null account fails
        // there.
        this.account = account;
        this.balance = balance;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KasAccountWithBalance)) {
            return false;
        }
        KasAccountWithBalance kasAccountWithBalance = (KasAccountWithBalance) obj;
        // Double.compare makes 0.0 and -0.0 balances unequal, matching the bit-based hash.
        return Intrinsics.areEqual(this.account, kasAccountWithBalance.account) && Double.compare(this.balance, kasAccountWithBalance.balance) == 0;
    }

    public int hashCode() {
        int hash = this.account.hashCode() * 31;
        long bits = Double.doubleToLongBits(this.balance);
        return ((int) (bits ^ (bits >>> 32))) + hash;
    }

    public String toString() {
        return "KasAccountWithBalance(account=" + this.account + ", balance=" + this.balance + ")";
    }
}
