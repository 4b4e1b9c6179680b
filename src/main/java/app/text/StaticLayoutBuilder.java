/*
 * Holds the settings for an Android StaticLayout in public fields and turns them into a layout in
 * build(). The constructor sets defaults: the whole text, normal alignment, no line limit, no
 * extra line spacing, and padding included. Callers change fields before calling build().
 * Alignment, padding, direction and line limit are always passed on; ellipsis, spacing,
 * hyphenation and break strategy are passed only when set or when they apply.
 */
package app.text;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import com.google.android.material.textfield.TextInputLayout;

public final class StaticLayoutBuilder {
    public final TextPaint paint;
    public final int width;

    public CharSequence text;
    public int end;
    public Layout.Alignment alignment;
    public float lineSpacingAdd;
    public float lineSpacingMult;
    public int maxLines;
    public TextUtils.TruncateAt ellipsize;
    public boolean isRtl;
    public boolean includePad;
    public int hyphenationFrequency;
    public TextInputLayout inputLayoutHolder;

    public StaticLayoutBuilder(CharSequence text, TextPaint paint, int width) {
        this.text = text;
        this.paint = paint;
        this.width = width;
        end = text.length();
        alignment = Layout.Alignment.ALIGN_NORMAL;
        maxLines = Integer.MAX_VALUE;
        lineSpacingAdd = 0f;
        lineSpacingMult = 1f;
        hyphenationFrequency = 1;
        includePad = true;
        ellipsize = null;
    }

    public final StaticLayout build() {
        if (text == null)
            text = "";

        // single-line text is ellipsized before it is laid out
        int textWidth = Math.max(0, width);
        CharSequence layoutText = text;
        if (maxLines == 1) {
            layoutText = TextUtils.ellipsize(text, paint, textWidth, ellipsize);
        }
        // The end index may not pass the ellipsized text: a 40-character text cut to 12 characters
        // gives end 12.
        end = Math.min(layoutText.length(), end);

        if (isRtl && maxLines == 1) {
            // This overwrites the field, so the opposite alignment stays for any later build.
            alignment = Layout.Alignment.ALIGN_OPPOSITE;
        }

        StaticLayout.Builder b = StaticLayout.Builder.obtain(layoutText, 0, end, paint, textWidth);
        b.setAlignment(alignment);
        b.setIncludePad(includePad);
        b.setTextDirection(isRtl ? TextDirectionHeuristics.RTL :
                TextDirectionHeuristics.LTR);
        if (ellipsize != null) {
            b.setEllipsize(ellipsize);
        }
        b.setMaxLines(maxLines);
        if (lineSpacingAdd != 0f || lineSpacingMult != 1f) {
            b.setLineSpacing(lineSpacingAdd, lineSpacingMult);
        }
        // Hyphenation only matters when text can wrap onto more lines.
        if (maxLines > 1) {
            b.setHyphenationFrequency(hyphenationFrequency);
        }
        if (inputLayoutHolder != null) {
            // The break strategy follows the input layout's edit text, so the layout wraps the
            // same way as the field.
            b.setBreakStrategy(inputLayoutHolder.getEditText().getBreakStrategy());
        }
        return b.build();
    }
}
