/*
 * Holds one row of the top-customers report: a customer name with its number of sales and their
 * summed value. SalesTablesHolder.topCustomers returns these rows as a list. It is an immutable
 * value whose equals, hashCode and toString cover all three fields.
 */
package app.db.dao;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerSalesRow {
    public final String customerName;
    public final int transactionCount;
    public final double totalSpent;

    public CustomerSalesRow(String customerName, int transactionCount, double totalSpent) {
        // A null name fails here with a NullPointerException, which also protects the unguarded
        // name.hashCode() call in hashCode.
        Intrinsics.checkNotNullParameter(customerName, "customerName");
        this.customerName = customerName;
        this.transactionCount = transactionCount;
        this.totalSpent = totalSpent;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomerSalesRow)) {
            return false;
        }
        CustomerSalesRow customerSalesRow = (CustomerSalesRow) obj;
        // Double.compare counts two NaN totals as equal and 0.0 as different from -0.0, which
        // keeps equals consistent with the bit-based hashCode.
        return Intrinsics.areEqual(this.customerName, customerSalesRow.customerName) && this.transactionCount == customerSalesRow.transactionCount && Double.compare(this.totalSpent, customerSalesRow.totalSpent) == 0;
    }

    public int hashCode() {
        // Name, then count, are combined with the usual multiplier 31; the folded bits of
        // totalSpent are added last, with no final multiply.
        int hash = (this.customerName.hashCode() * 31 + this.transactionCount) * 31;
        long bits = Double.doubleToLongBits(this.totalSpent);
        return ((int) (bits ^ (bits >>> 32))) + hash;
    }

    public String toString() {
        String customerName = this.customerName;
        int transactionCount = this.transactionCount;
        double totalSpent = this.totalSpent;
        StringBuilder sb = new StringBuilder("CustomerSalesRow(customerName=");
        sb.append(customerName);
        sb.append(", transactionCount=");
        sb.append(transactionCount);
        sb.append(", totalSpent=");
        sb.append(totalSpent);
        sb.append(")");
        return sb.toString();
    }
}
