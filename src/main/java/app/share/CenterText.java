/*
 * Immutable receipt line holding one text string and a bold flag, which EscPosWriter prints
 * centred; equality and hashing cover both fields.
 */
package app.share;

import kotlin.jvm.internal.Intrinsics;

public final class CenterText extends ReceiptLine {
    public final boolean bold;
    public final String text;

    public CenterText(String text, boolean bold) {
        super();
        this.text = text;
        this.bold = bold;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CenterText)) {
            return false;
        }
        CenterText centerText = (CenterText) obj;
        if (!Intrinsics.areEqual(this.text, centerText.text) || this.bold != centerText.bold) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The text hash is multiplied by 31, then 1231 or 1237 is added, which are the values
        // Boolean.hashCode gives for true and false.
        return (this.text.hashCode() * 31) + (this.bold ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "Center(text=" + this.text + ", bold=" + this.bold + ")";
    }
}
