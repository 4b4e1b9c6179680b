package app.share;

/**
 * One line of a receipt: CenterText, TextLine, TwoColumnLine or one of the SeparatorLine
 * instances. EscPosWriter turns a list of them into printer bytes.
 */
public abstract class ReceiptLine {
}
