/*
 * Holds the spending, quantity and batch count of stock received over a period, returned by
 * StockBatchDaoHolder.summary. equals, hashCode and toString cover all three fields.
 */
package app.db.dao;

public final class StockPurchaseSummary {
    public final int batchCount;
    public final double totalQty;
    public final double totalSpent;

    /**
     * Both doubles come before the count. Swapping spending and quantity at a call site still
     * compiles, so argument order matters.
     */
    public StockPurchaseSummary(double totalSpent, double totalQty, int batchCount) {
        this.totalSpent = totalSpent;
        this.totalQty = totalQty;
        this.batchCount = batchCount;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StockPurchaseSummary)) {
            return false;
        }
        StockPurchaseSummary stockPurchaseSummary = (StockPurchaseSummary) obj;
        // Double.compare counts NaN as equal to itself and treats 0.0 and -0.0 as different,
        // consistent with hashCode.
        return Double.compare(this.totalSpent, stockPurchaseSummary.totalSpent) == 0 && Double.compare(this.totalQty, stockPurchaseSummary.totalQty) == 0 && this.batchCount == stockPurchaseSummary.batchCount;
    }

    public int hashCode() {
        long bits = Double.doubleToLongBits(this.totalSpent);
        int hash = ((int) (bits ^ (bits >>> 32))) * 31;
        long bits2 = Double.doubleToLongBits(this.totalQty);
        // The count is added last, unmultiplied, so a summary with zero totals and 2 batches
        // hashes to (0*31 + 0)*31 + 2 = 2.
        return ((hash + ((int) (bits2 ^ (bits2 >>> 32)))) * 31) + this.batchCount;
    }

    public String toString() {
        double totalSpent = this.totalSpent;
        double totalQty = this.totalQty;
        int batchCount = this.batchCount;
        StringBuilder sb = new StringBuilder("StockPurchaseSummary(totalSpent=");
        sb.append(totalSpent);
        sb.append(", totalQty=");
        sb.append(totalQty);
        sb.append(", batchCount=");
        sb.append(batchCount);
        sb.append(")");
        return sb.toString();
    }
}
