/*
 * Three shared, stateless instances mark the blank, dashed and double rules; EscPosWriter chooses
 * its output by comparing against them.
 */
package app.share;

public final class SeparatorLine extends ReceiptLine {
    public static final SeparatorLine BLANK_LINE = new SeparatorLine();
    public static final SeparatorLine DASHED_LINE = new SeparatorLine();
    public static final SeparatorLine DOUBLE_LINE = new SeparatorLine();
}
