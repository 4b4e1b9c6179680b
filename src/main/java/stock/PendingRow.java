/*
 * Pairs a product snapshot (ID, name, unit and system quantity) with the EditText where its
 * physical count is typed, with value-style equals, hashCode and toString over all five fields.
 */
package stock;

import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

import app.fragment.FragmentUtils;

public final class PendingRow {

    public final long productId;
    public final String name;
    public final String unit;
    public final double systemQty;
    public final EditText input;

    /**
     * name and unit must be non-null; hashCode also calls input.hashCode(), so it needs a non-null
     * input.
     */
    public PendingRow(long j, String str, String str2, double d, EditText editText) {
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(str2, "unit");
        this.productId = j;
        this.name = str;
        this.unit = str2;
        this.systemQty = d;
        this.input = editText;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingRow)) {
            return false;
        }
        PendingRow pendingRow = (PendingRow) obj;
        if (this.productId != pendingRow.productId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, pendingRow.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unit, pendingRow.unit)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Double.compare(this.systemQty, pendingRow.systemQty) != 0) {
            return false;
        }
        // View does not override equals, so rows compare equal only when they share the same
        // EditText instance.
        if (!Intrinsics.areEqual(this.input, pendingRow.input)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each long is folded to an int the way Long.hashCode and Double.hashCode do, and fields
        // are mixed with the factor 31, so equal rows hash alike.
        return this.input.hashCode() + ((FragmentUtils.hashCombine(FragmentUtils.hashCombine(((int) ((this.productId >>> 32) ^ this.productId)) * 31, 31, this.name), 31, this.unit) + ((int) ((Double.doubleToLongBits(this.systemQty) >>> 32) ^ Double.doubleToLongBits(this.systemQty)))) * 31);
    }

    @Override
    public final String toString() {
        return "PendingRow(productId=" + this.productId + ", name=" + this.name + ", unit=" + this.unit + ", systemQty=" + this.systemQty + ", input=" + this.input + ")";
    }
}
