/*
 * Immutable receipt line holding only text, which EscPosWriter prints left-aligned and which is
 * used for item names. Equality and hashing depend on the text alone, so two lines with the same
 * text are interchangeable.
 */
package app.share;

import app.fragment.FragmentUtils;

import kotlin.jvm.internal.Intrinsics;

public final class TextLine extends ReceiptLine {
    public final String text;

    public TextLine(String text) {
        super();
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextLine)) {
            return false;
        }
        return Intrinsics.areEqual(this.text, ((TextLine) obj).text);
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        return FragmentUtils.concatThree("Text(text=", this.text, ")");
    }
}
