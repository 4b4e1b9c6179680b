/*
 * Immutable value for one ingredient line of a recipe draft: the ingredient's product id, name,
 * unit and quantity per unit, with equality over all four.
 */
package app.product;

import kotlin.jvm.internal.Intrinsics;

import app.fragment.FragmentUtils;

public final class RecipeDraftItem {
    public final String ingredientName;
    public final String ingredientUnit;
    public final long ingredientProductId;
    public final double qtyPerUnit;

    /**
     * Name and unit must not be null, or the checks throw.
     */
    public RecipeDraftItem(long ingredientProductId, String ingredientName, String ingredientUnit, double qtyPerUnit) {
        Intrinsics.checkNotNullParameter(ingredientName, "ingredientName");
        Intrinsics.checkNotNullParameter(ingredientUnit, "ingredientUnit");
        this.ingredientProductId = ingredientProductId;
        this.ingredientName = ingredientName;
        this.ingredientUnit = ingredientUnit;
        this.qtyPerUnit = qtyPerUnit;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecipeDraftItem)) {
            return false;
        }
        RecipeDraftItem recipeDraftItem = (RecipeDraftItem) obj;
        // Double.compare is used, so two NaN quantities count as equal while 0.0 and -0.0 do not.
        if (this.ingredientProductId != recipeDraftItem.ingredientProductId || !Intrinsics.areEqual(this.ingredientName, recipeDraftItem.ingredientName) || !Intrinsics.areEqual(this.ingredientUnit, recipeDraftItem.ingredientUnit) || Double.compare(this.qtyPerUnit, recipeDraftItem.qtyPerUnit) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long j = this.ingredientProductId;
        // The id's high and low 32 bits are XORed and multiplied by 31, so id 5 gives 155. The
        // name and then the unit are folded in through combineHash.
        int m = FragmentUtils.combineHash(FragmentUtils.combineHash(((int) (j ^ (j >>> 32))) * 31, 31, this.ingredientName), 31, this.ingredientUnit);
        long bits = Double.doubleToLongBits(this.qtyPerUnit);
        // The quantity's bits are folded the same way and added without a further multiply.
        return m + ((int) ((bits >>> 32) ^ bits));
    }

    @Override
    public final String toString() {
        return "RecipeDraftItem(ingredientProductId=" + this.ingredientProductId + ", ingredientName=" + this.ingredientName + ", ingredientUnit=" + this.ingredientUnit + ", qtyPerUnit=" + this.qtyPerUnit + ")";
    }
}
