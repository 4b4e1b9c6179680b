/*
 * Immutable receipt row with a left text, a right text and a bold flag. EscPosWriter pads between
 * the two texts so that the right text ends at column 32 whenever both fit.
 */
package app.share;

import app.fragment.FragmentUtils;

import kotlin.jvm.internal.Intrinsics;

public final class TwoColumnLine extends ReceiptLine {
    public final boolean bold;
    public final String left;
    public final String right;

    public TwoColumnLine(boolean bold, String left, String right) {
        super();
        this.left = left;
        this.right = right;
        this.bold = bold;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TwoColumnLine)) {
            return false;
        }
        TwoColumnLine twoColumnLine = (TwoColumnLine) obj;
        // Rows are equal only when both texts and the bold flag match; Intrinsics.areEqual also
        // treats two null texts as equal.
        if (Intrinsics.areEqual(this.left, twoColumnLine.left) && Intrinsics.areEqual(this.right, twoColumnLine.right) && this.bold == twoColumnLine.bold) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int boldHash;
        // The left hash times 31 is combined with the right text through hashCombine. Then 1231 or
        // 1237, the values Boolean.hashCode gives for true and false, is added according to bold.
        int combined = FragmentUtils.hashCombine(this.left.hashCode() * 31, 31, this.right);
        if (this.bold) {
            boldHash = 1231;
        } else {
            boldHash = 1237;
        }
        return combined + boldHash;
    }

    @Override
    public final String toString() {
        StringBuilder newBuilderWithFive = FragmentUtils.newBuilderWithFive("TwoColumn(left=", this.left, ", right=", this.right, ", bold=");
        newBuilderWithFive.append(this.bold);
        newBuilderWithFive.append(")");
        return newBuilderWithFive.toString();
    }
}
