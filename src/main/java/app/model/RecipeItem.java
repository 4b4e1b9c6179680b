/*
 * Immutable record holding a product id, an ingredient product id and a quantity per unit as a
 * double, plus an optional sync id, an update time in milliseconds and a deleted flag. The full
 * constructor stores its values unchecked. The mask constructor sets id to 0 and fills defaults
 * for omitted values. equals and hashCode cover all seven fields; the quantity is compared through
 * Double.compare and hashed by its bit pattern.
 */
package app.model;


import app.fragment.FragmentUtils;
import kotlin.jvm.internal.Intrinsics;

public final class RecipeItem {

    public final long id;

    /**
     * Plain ids; nothing here checks that they exist or that they differ from each other.
     */
    public final long productId;

    public final long ingredientProductId;

    public final double qtyPerUnit;

    public final String syncId;

    public final long updatedAt;

    public final boolean isDeleted;

    /**
     * No null checks: every field but syncId is primitive, and syncId may be null.
     */
    public RecipeItem(long id, long productId, long ingredientProductId, double qtyPerUnit, String syncId, long updatedAt, boolean isDeleted) {
        this.id = id;
        this.productId = productId;
        this.ingredientProductId = ingredientProductId;
        this.qtyPerUnit = qtyPerUnit;
        this.syncId = syncId;
        this.updatedAt = updatedAt;
        this.isDeleted = isDeleted;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecipeItem)) {
            return false;
        }
        RecipeItem recipeItem = (RecipeItem) other;
        if (this.id != recipeItem.id) {
            return false;
        }
        if (this.productId != recipeItem.productId) {
            return false;
        }
        if (this.ingredientProductId != recipeItem.ingredientProductId) {
            return false;
        }
        if (Double.compare(this.qtyPerUnit, recipeItem.qtyPerUnit) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.syncId, recipeItem.syncId)) {
            return false;
        }
        return this.updatedAt == recipeItem.updatedAt && this.isDeleted == recipeItem.isDeleted;
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        // Each long contributes its high 32 bits xor its low 32 bits, and each step multiplies the
        // running result by 31.
        int idHash = (int) (id ^ (id >>> 32));
        long productId = this.productId;
        int result = (idHash * 31) + ((int) (productId ^ (productId >>> 32)));
        long ingredientId = this.ingredientProductId;
        int result2 = (result * 31) + ((int) (ingredientId ^ (ingredientId >>> 32)));
        long qtyBits = Double.doubleToLongBits(this.qtyPerUnit);
        int result3 = (result2 * 31) + ((int) (qtyBits ^ (qtyBits >>> 32)));
        String syncId = this.syncId;
        int result4 = (result3 * 31) + (syncId == null ? 0 : syncId.hashCode());
        long updatedAt = this.updatedAt;
        // Ends with isDeleted as 1231 or 1237, the values Boolean.hashCode uses.
        return ((result4 * 31) + ((int) (updatedAt >>> 32 ^ updatedAt))) * 31 + (this.isDeleted ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return FragmentUtils.newBuilderWithLong(this.id, "RecipeItem(id=", ", productId=").append(this.productId)
                .append(", ingredientProductId=").append(this.ingredientProductId)
                .append(", qtyPerUnit=").append(this.qtyPerUnit)
                .append(", syncId=").append(this.syncId)
                .append(", updatedAt=").append(this.updatedAt)
                .append(", isDeleted=").append(this.isDeleted)
                .append(")")
                .toString();
    }

    public RecipeItem(long productId, long ingredientProductId, double qtyPerUnit, String syncId, long updatedAt, boolean isDeleted, int mask) {
        // Bit 16 nulls syncId, 32 stamps updatedAt with the current time and 64 clears isDeleted.
        // Example: mask 112 gives an item that is not deleted, has no sync id and is updated now.
        this(0L, productId, ingredientProductId, qtyPerUnit, (mask & 16) != 0 ? null : syncId, (mask & 32) != 0 ? System.currentTimeMillis() : updatedAt, (mask & 64) != 0 ? false : isDeleted);
    }
}
