/*
 * Pairs a Customer with its sale count and total spending. This is the row type that
 * CustomerDaoHolder's statistics flows emit in lists. equals, hashCode and toString cover all
 * three fields, so two rows are equal only when the customer and both numbers match.
 */
package app.db.dao;

import app.model.Customer;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerStatsRow {
    public final Customer customer;
    public final int transactionCount;
    public final double totalSpent;

    public CustomerStatsRow(Customer customer, int transactionCount, double totalSpent) {
        // customer is not null-checked, unlike the name in CustomerSalesRow, yet hashCode calls
        // customer.hashCode(), so a null customer throws there.
        this.customer = customer;
        this.transactionCount = transactionCount;
        this.totalSpent = totalSpent;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomerStatsRow)) {
            return false;
        }
        CustomerStatsRow customerStatsRow = (CustomerStatsRow) obj;
        return Intrinsics.areEqual(this.customer, customerStatsRow.customer) && this.transactionCount == customerStatsRow.transactionCount && Double.compare(this.totalSpent, customerStatsRow.totalSpent) == 0;
    }

    public int hashCode() {
        int hash = (this.customer.hashCode() * 31 + this.transactionCount) * 31;
        long bits = Double.doubleToLongBits(this.totalSpent);
        // The double is folded to an int by XOR of its high and low 32 bits. For totalSpent 0.0
        // the fold is 0, so the result is just the combined customer-and-count part.
        return ((int) (bits ^ (bits >>> 32))) + hash;
    }

    public String toString() {
        Customer customer = this.customer;
        int transactionCount = this.transactionCount;
        double totalSpent = this.totalSpent;
        StringBuilder sb = new StringBuilder("CustomerStatsRow(customer=");
        sb.append(customer);
        sb.append(", transactionCount=");
        sb.append(transactionCount);
        sb.append(", totalSpent=");
        sb.append(totalSpent);
        sb.append(")");
        return sb.toString();
    }
}
