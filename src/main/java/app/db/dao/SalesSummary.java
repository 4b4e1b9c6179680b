/*
 * Holds the count, revenue and cost of a period's sales, the result of SalesTablesHolder.summary.
 * It computes nothing itself. equals, hashCode and toString cover all three fields.
 */
package app.db.dao;

public final class SalesSummary {
    public final double totalCost;
    public final double totalRevenue;
    public final int transactionCount;

    /**
     * The constructor takes revenue and cost first and the count last, while equals and toString
     * list the count first. Positional callers must follow the constructor's order.
     */
    public SalesSummary(double totalRevenue, double totalCost, int transactionCount) {
        this.transactionCount = transactionCount;
        this.totalRevenue = totalRevenue;
        this.totalCost = totalCost;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SalesSummary)) {
            return false;
        }
        SalesSummary salesSummary = (SalesSummary) obj;
        // Double.compare counts two NaN totals as equal and treats 0.0 and -0.0 as different.
        return this.transactionCount == salesSummary.transactionCount && Double.compare(this.totalRevenue, salesSummary.totalRevenue) == 0 && Double.compare(this.totalCost, salesSummary.totalCost) == 0;
    }

    public int hashCode() {
        // For SalesSummary(0.0, 0.0, 0) every term is 0, so hashCode is 0. With a count of 1 and
        // zero totals it is (1*31 + 0)*31 = 961.
        int hash = this.transactionCount * 31;
        long bits = Double.doubleToLongBits(this.totalRevenue);
        int hash2 = (hash + ((int) (bits ^ (bits >>> 32)))) * 31;
        long bits2 = Double.doubleToLongBits(this.totalCost);
        return ((int) (bits2 ^ (bits2 >>> 32))) + hash2;
    }

    public String toString() {
        int transactionCount = this.transactionCount;
        double totalRevenue = this.totalRevenue;
        double totalCost = this.totalCost;
        StringBuilder sb = new StringBuilder("SalesSummary(transactionCount=");
        sb.append(transactionCount);
        sb.append(", totalRevenue=");
        sb.append(totalRevenue);
        sb.append(", totalCost=");
        sb.append(totalCost);
        sb.append(")");
        return sb.toString();
    }
}
