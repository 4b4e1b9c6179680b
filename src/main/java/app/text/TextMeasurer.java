package app.text;

import android.graphics.Paint;
import android.text.TextPaint;

import android.graphics.Typeface;

import com.google.android.material.internal.TextDrawableHelper;
import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;

import java.lang.ref.WeakReference;

public final class TextMeasurer {
	public final TextPaint paint;
	public final TextAppearanceFontCallback callbackHolder;

	public WeakReference owner = new WeakReference<>(null);
	public TextAppearance listener;
	public boolean dirty = true;
	public float measuredWidth;


	public TextMeasurer(TextDrawableHelper.TextDrawableDelegate owner) {
		this.paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		this.callbackHolder = new TextAppearanceFontCallback() {
			// A new font changes the text's width, so the next measure recomputes it and the owner
			// hears of the change.
			@Override
			public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
				if (fontResolvedSynchronously) {
					return;
				}
				dirty = true;
				TextDrawableHelper.TextDrawableDelegate delegate = (TextDrawableHelper.TextDrawableDelegate) TextMeasurer.this.owner.get();
				if (delegate != null) {
					delegate.onTextSizeChange();
				}
			}

			@Override
			public void onFontRetrievalFailed(int reason) {
				dirty = true;
				TextDrawableHelper.TextDrawableDelegate delegate = (TextDrawableHelper.TextDrawableDelegate) TextMeasurer.this.owner.get();
				if (delegate != null) {
					delegate.onTextSizeChange();
				}
			}
		};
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
