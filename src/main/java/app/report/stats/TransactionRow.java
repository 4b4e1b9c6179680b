/*
 * Pairs a Sale with the customer name shown beside it, with equals, hashCode and toString defined
 * over both fields.
 */
package app.report.stats;

import app.model.Sale;
import kotlin.jvm.internal.Intrinsics;


/**
 * Baris transaksi: data penjualan beserta nama pelanggan.
 */
public final class TransactionRow {

    public final Sale sale;
    public final String customerName;

    public TransactionRow(Sale sale, String customerName) {
        this.sale = sale;
        this.customerName = customerName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TransactionRow o)) return false;
        if (!Intrinsics.areEqual(sale, o.sale)) return false;
        return Intrinsics.areEqual(customerName, o.customerName);
    }

    @Override
    public int hashCode() {
        // Both fields must be non-null here, since hashCode is called on each directly. The
        // results are combined with the usual multiplier of 31.
        int result = sale.hashCode();
        result = 31 * result + customerName.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "TransactionRow(sale=" + sale + ", customerName=" + customerName + ")";
    }
}
