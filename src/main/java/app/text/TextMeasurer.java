package app.text;

import android.graphics.Paint;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

public final class TextMeasurer {
	public final TextPaint paint;
	public final s2.b_2 callbackHolder;

	public WeakReference owner = new WeakReference<>(null);
	public c3.e_2 listener;
	public boolean dirty = true;
	public float measuredWidth;


	public TextMeasurer(s2.e_2 owner) {
		this.paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		this.callbackHolder = new s2.b_2(1, this);
		this.owner = new WeakReference(owner);
	}

	/**
	 * Returns the width of the text, measured again only while the cached value is marked dirty.
	 */
	public final float measureText(String text) {
		// While dirty is false, the cached width is returned whatever text is passed, so a caller
		// must set dirty to get a new measurement.
		if (!dirty) {
			return measuredWidth;
		}

		float width;
		// Null text measures as zero width and is cached like any other result.
		if (text == null) {
			width = 0f;
		} else {
			width = paint.measureText((CharSequence) text, 0, text.length());
		}
		if (text != null) {
			// font metrics are read, the result is not used
			Math.abs(paint.getFontMetrics().ascent);
		}
		this.measuredWidth = width;
		dirty = false;
		return measuredWidth;
	}

}
