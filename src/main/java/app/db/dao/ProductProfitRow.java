package app.db.dao;

import kotlin.jvm.internal.Intrinsics;
import app.fragment.FragmentUtils;

public final class ProductProfitRow {
    public final double cost;
    public final long productId;
    public final String productName;
    public final double qtySold;
    public final double revenue;

    /**
     * The constructor takes productId first while fields are declared cost first; equals, hashCode
     * and toString follow productId, productName, qtySold, revenue, cost.
     */
    public ProductProfitRow(long productId, String productName, double qtySold, double revenue, double cost) {
        Intrinsics.checkNotNullParameter(productName, "productName");
        this.productId = productId;
        this.productName = productName;
        this.qtySold = qtySold;
        this.revenue = revenue;
        this.cost = cost;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductProfitRow)) {
            return false;
        }
        ProductProfitRow productProfitRow = (ProductProfitRow) obj;
        // Doubles compare with Double.compare, so NaN equals NaN and 0.0 differs from -0.0, in
        // step with the bit-based hashCode.
        return this.productId == productProfitRow.productId && Intrinsics.areEqual(this.productName, productProfitRow.productName) && Double.compare(this.qtySold, productProfitRow.qtySold) == 0 && Double.compare(this.revenue, productProfitRow.revenue) == 0 && Double.compare(this.cost, productProfitRow.cost) == 0;
    }

    public int hashCode() {
        // The id folds to an int by XOR of its halves; id 5 gives 5.
        long id = this.productId;
        int hash = FragmentUtils.hashCombine(((int) (id ^ (id >>> 32))) * 31, 31, this.productName);
        long bits = Double.doubleToLongBits(this.qtySold);
        int hash2 = (hash + ((int) (bits ^ (bits >>> 32)))) * 31;
        long bits2 = Double.doubleToLongBits(this.revenue);
        int hash3 = (hash2 + ((int) (bits2 ^ (bits2 >>> 32)))) * 31;
        long bits3 = Double.doubleToLongBits(this.cost);
        // A cost of 1.0 adds 1072693248 in this last step; a cost of 0.0 adds nothing.
        return hash3 + ((int) (bits3 ^ (bits3 >>> 32)));
    }

    public String toString() {
        long productId = this.productId;
        String productName = this.productName;
        double qtySold = this.qtySold;
        double revenue = this.revenue;
        double cost = this.cost;
        StringBuilder sb = new StringBuilder("ProductProfitRow(productId=");
        sb.append(productId);
        sb.append(", productName=");
        sb.append(productName);
        sb.append(", qtySold=");
        sb.append(qtySold);
        sb.append(", revenue=");
        sb.append(revenue);
        sb.append(", cost=");
        sb.append(cost);
        sb.append(")");
        return sb.toString();
    }
}
