/*
 * Immutable record of a sellable item: sku, name, unit, a price and a cached stock quantity as
 * doubles, a category, active and composite flags, an optional image path, timestamps in
 * milliseconds and an optional sync id. The mask constructor creates a fresh product with id 0,
 * zero stock and no image. copy derives an edited product from an existing one and always carries
 * its syncId over. The full constructor rejects a null sku, name, unit or category. equals and
 * hashCode cover all thirteen fields, comparing the doubles with Double.compare and hashing their
 * bit patterns.
 */
package app.model;


import app.fragment.FragmentUtils;
import kotlin.jvm.internal.Intrinsics;

public final class Product {

    public final long id;

    public final String sku;

    public final String name;

    public final String unit;

    public final double sellPrice;

    public final String category;

    /**
     * Stored on the record, not computed here. New products from the mask constructor start at
     * 0.0; only the full constructor or copy can set another value.
     */
    public final double stockQtyCache;

    public final boolean isActive;

    /** True if this item is a composite (made from recipe). */
    public final boolean isComposite;

    /** Path of the product image, or null if none. */
    public final String imagePath;

    public final long createdAt;

    public final String syncId;

    public final long updatedAt;

    /**
     * A null sku, name, unit or category throws before any field is set; imagePath and syncId may
     * be null.
     */
    public Product(long id, String sku, String name, String unit, double sellPrice, String category, double stockQtyCache, boolean isActive, boolean isComposite, String imagePath, long createdAt, String syncId, long updatedAt) {
        Intrinsics.checkNotNullParameter(sku, "sku");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(unit, "unit");
        Intrinsics.checkNotNullParameter(category, "category");
        this.id = id;
        this.sku = sku;
        this.name = name;
        this.unit = unit;
        this.sellPrice = sellPrice;
        this.category = category;
        this.stockQtyCache = stockQtyCache;
        this.isActive = isActive;
        this.isComposite = isComposite;
        this.imagePath = imagePath;
        this.createdAt = createdAt;
        this.syncId = syncId;
        this.updatedAt = updatedAt;
    }

    // Each set bit of mask keeps the original's value; syncId is always kept
    public static Product copy(Product product, long id, String sku, String name, String unit, double sellPrice, String category, double stockQtyCache, boolean isActive, boolean isComposite, String imagePath, long createdAt, long updatedAt, int mask) {
        // Bits map as 1 id, 2 sku, 4 name, 8 unit, 16 sellPrice, 32 category, 64 stockQtyCache,
        // 128 isActive, 256 isComposite, 512 imagePath, 1024 createdAt and 4096 updatedAt; bit
        // 2048 has no effect. Example: mask 8127 (all thirteen bits except 64) keeps everything
        // and takes only the new stockQtyCache.
        long id2 = (mask & 1) != 0 ? product.id : id;
        String sku2 = (mask & 2) != 0 ? product.sku : sku;
        String name2 = (mask & 4) != 0 ? product.name : name;
        String unit2 = (mask & 8) != 0 ? product.unit : unit;
        double sellPrice2 = (mask & 16) != 0 ? product.sellPrice : sellPrice;
        String category2 = (mask & 32) != 0 ? product.category : category;
        double stockQtyCache2 = (mask & 64) != 0 ? product.stockQtyCache : stockQtyCache;
        boolean isActive2 = (mask & 128) != 0 ? product.isActive : isActive;
        boolean isComposite2 = (mask & 256) != 0 ? product.isComposite : isComposite;
        String imagePath2 = (mask & 512) != 0 ? product.imagePath : imagePath;
        long createdAt2 = (mask & 1024) != 0 ? product.createdAt : createdAt;
        String syncId = product.syncId;
        long updatedAt2 = (mask & 4096) != 0 ? product.updatedAt : updatedAt;
        // The checks run after selection, so null is accepted for a field whose bit is set.
        Intrinsics.checkNotNullParameter(sku2, "sku");
        Intrinsics.checkNotNullParameter(name2, "name");
        Intrinsics.checkNotNullParameter(unit2, "unit");
        Intrinsics.checkNotNullParameter(category2, "category");
        return new Product(id2, sku2, name2, unit2, sellPrice2, category2, stockQtyCache2, isActive2, isComposite2, imagePath2, createdAt2, syncId, updatedAt2);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Product)) {
            return false;
        }
        Product product = (Product) other;
        if (this.id != product.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sku, product.sku)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, product.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unit, product.unit)) {
            return false;
        }
        if (Double.compare(this.sellPrice, product.sellPrice) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, product.category)) {
            return false;
        }
        if (Double.compare(this.stockQtyCache, product.stockQtyCache) != 0) {
            return false;
        }
        if (this.isActive != product.isActive) {
            return false;
        }
        if (this.isComposite != product.isComposite) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imagePath, product.imagePath)) {
            return false;
        }
        if (this.createdAt != product.createdAt) {
            return false;
        }
        return Intrinsics.areEqual(this.syncId, product.syncId) && this.updatedAt == product.updatedAt;
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        int result = FragmentUtils.hashCombine(FragmentUtils.hashCombine(FragmentUtils.hashCombine((int) (id ^ id >>> 32) * 31, 31, this.sku), 31, this.name), 31, this.unit);
        long sellPriceBits = Double.doubleToLongBits(this.sellPrice);
        int result2 = FragmentUtils.hashCombine((result + (int) (sellPriceBits ^ sellPriceBits >>> 32)) * 31, 31, this.category);
        long stockBits = Double.doubleToLongBits(this.stockQtyCache);
        // Each boolean adds 1231 or 1237 before the next multiply, as Boolean.hashCode would.
        int result3 = (((result2 + (int) (stockBits ^ stockBits >>> 32)) * 31 + (this.isActive ? 1231 : 1237)) * 31
                + (this.isComposite ? 1231 : 1237)) * 31;
        String imagePath = this.imagePath;
        // A null imagePath or syncId hashes to 0. This matches equals, which treats two nulls as
        // equal.
        int result4 = (result3 + (imagePath == null ? 0 : imagePath.hashCode())) * 31;
        long createdAt = this.createdAt;
        String syncId = this.syncId;
        int result5 = ((result4 + (int) (createdAt ^ createdAt >>> 32)) * 31 + (syncId != null ? syncId.hashCode() : 0)) * 31;
        long updatedAt = this.updatedAt;
        return result5 + (int) (updatedAt >>> 32 ^ updatedAt);
    }

    @Override
    public final String toString() {
        return "Product(id=" + this.id + ", sku=" + this.sku + ", name=" + this.name + ", unit=" + this.unit + ", sellPrice=" + this.sellPrice + ", category=" + this.category + ", stockQtyCache=" + this.stockQtyCache + ", isActive=" + this.isActive + ", isComposite=" + this.isComposite + ", imagePath=" + this.imagePath + ", createdAt=" + this.createdAt + ", syncId=" + this.syncId + ", updatedAt=" + this.updatedAt + ")";
    }

    public Product(String sku, String name, String unit, double sellPrice, String category, boolean isActive, boolean isComposite, String syncId, long updatedAt, int mask) {
        // stockQtyCache is always 0.0, imagePath always null, id 0 and createdAt the current time.
        // Bit 128 forces isActive true, 256 forces isComposite false, 2048 nulls syncId and 4096
        // stamps updatedAt with the current time. Example: mask 6528 gives an active,
        // non-composite product with no sync id, whatever the flag arguments say.
        this(0L, sku, name, unit, sellPrice, category, 0.0d, (mask & 128) != 0 ? true : isActive, (mask & 256) != 0 ? false : isComposite, null, System.currentTimeMillis(), (mask & 2048) != 0 ? null : syncId, (mask & 4096) != 0 ? System.currentTimeMillis() : updatedAt);
    }
}
