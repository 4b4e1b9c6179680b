/*
 * renderBitmap turns each line into a text row and a bold flag through row. It sizes the bitmap
 * from the row count and from the measured width of 32 characters plus margins, then draws the
 * rows from top to bottom.
 */
package app.receipt

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import app.share.CenterText
import app.share.ReceiptLine
import app.share.SeparatorLine
import app.share.TextLine
import app.share.TwoColumnLine

/**
 * Draws receipt lines the way EscPosWriter prints them (32 columns, monospace) on a white bitmap,
 * for the preview and the shared image.
 */
class ReceiptRenderer(@JvmField val context: Context) {

    @Suppress("UNUSED_PARAMETER")
    fun renderBitmap(lines: List<*>, fileName: String): Bitmap {
        val rows = lines.map { row(it as ReceiptLine) }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.typeface = Typeface.MONOSPACE
        paint.textSize = TEXT_SIZE
        paint.color = Color.BLACK
        val lineHeight = paint.fontSpacing
        // In a monospace face every character is as wide as "M", so this is the width of one full
        // 32-column row.
        val width = (paint.measureText("M".repeat(COLUMNS)) + 2 * MARGIN).toInt()
        val height = (rows.size * lineHeight + 2 * MARGIN).toInt()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        rows.forEachIndexed { index, (text, bold) ->
            paint.isFakeBoldText = bold
            // The baseline sits one descent above the bottom of the row's slot, so descenders stay
            // inside it; row 0 ends at MARGIN + lineHeight.
            canvas.drawText(text, MARGIN, MARGIN + (index + 1) * lineHeight - paint.descent(), paint)
        }
        return bitmap
    }

    /**
     * Centering pads the text to a length of (32 + length) / 2, so a 10-character title gets 11
     * leading spaces. A two-column row keeps at least one space between its texts, so a left and
     * right text longer than 31 characters together overflow the 32 columns.
     */
    private fun row(line: ReceiptLine): Pair<String, Boolean> = when (line) {
        is CenterText -> line.text.padStart((COLUMNS + line.text.length) / 2) to line.bold
        is TextLine -> line.text to false
        is TwoColumnLine -> line.left + " ".repeat(maxOf(1, COLUMNS - line.left.length - line.right.length)) + line.right to line.bold
        SeparatorLine.DASHED_LINE -> "-".repeat(COLUMNS) to false
        SeparatorLine.DOUBLE_LINE -> "=".repeat(COLUMNS) to false
        else -> "" to false
    }

    private companion object {
        const val COLUMNS = 32
        const val TEXT_SIZE = 22f
        const val MARGIN = 16f
    }
}
