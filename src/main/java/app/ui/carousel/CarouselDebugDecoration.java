/*
 * RecyclerView decoration that draws one straight line per keyline entry on a carousel, with end
 * points taken from CarouselBoundsProvider. One paint is shared across entries and draws; onDraw
 * resets its stroke width from a dimension resource and its colour on each pass. The
 * RecyclerView's layout manager must be a CarouselLayoutManager, since onDraw casts it without a
 * check.
 */
package app.ui.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import colors.ColorHelper;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.dormetec.kasir.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


public final class CarouselDebugDecoration extends RecyclerView.ItemDecoration {
    public final Paint debugPaint = new Paint();
    public final List<Keyline> keylines;

    public CarouselDebugDecoration() {
        List<Keyline> unmodifiableList;
        // Unmodifiable view of a fresh list created here, so no entry can be added through this
        // field.
        unmodifiableList = Collections.unmodifiableList(new ArrayList());
        this.keylines = unmodifiableList;
        this.debugPaint.setStrokeWidth(5.0f);
        this.debugPaint.setColor(Color.MAGENTA);
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView) {
        // Replaces the 5.0 width set in the constructor on every draw.
        float dimension = recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width);
        this.debugPaint.setStrokeWidth(dimension);
        for (Keyline keyline : this.keylines) {
            keyline.getClass();
            ThreadLocal colorTemp = ColorHelper.tempArray;
            // Blend magenta towards blue with a ratio of 0
            float inverseRatio = 1.0f - 0.0f;
            // With weight 0.0 on the first colour and 1.0 on the second, each channel equals the
            // second colour's channel, so every entry gets the same colour.
            float alpha = Color.alpha(-16776961) * 0.0f + Color.alpha(-65281) * inverseRatio;
            float red = Color.red(-16776961) * 0.0f + Color.red(-65281) * inverseRatio;
            float green = Color.green(-16776961) * 0.0f + Color.green(-65281) * inverseRatio;
            float blue = Color.blue(-16776961) * 0.0f + Color.blue(-65281) * inverseRatio;
            this.debugPaint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
            CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) recyclerView.getLayoutManager();
            // One branch draws a vertical line at x = 0, the other a horizontal line at y = 0.
            // Both read their end points from the manager's orientation bounds.
            if (carouselLayoutManager.isHorizontal()) {
                CarouselLayoutManager carouselLayoutManager2 = (CarouselLayoutManager) recyclerView.getLayoutManager();
                // The manager is horizontal here, so the provider gets mode 1 and reads the top
                // and bottom padding. The line runs from y = paddingTop to y = height -
                // paddingBottom, for example 16 to 584 on a 600-pixel view with 16 pixels of
                // padding each side.
                float lineStart = new CarouselBoundsProvider(carouselLayoutManager2, carouselLayoutManager2.isHorizontal() ? 1 : 0).getScrollOffset();
                CarouselLayoutManager carouselLayoutManager3 = (CarouselLayoutManager) recyclerView.getLayoutManager();
                canvas.drawLine(0.0f, lineStart, 0.0f, new CarouselBoundsProvider(carouselLayoutManager3, carouselLayoutManager3.isHorizontal() ? 1 : 0).getStartAfterPadding(), this.debugPaint);
            } else {
                CarouselLayoutManager carouselLayoutManager4 = (CarouselLayoutManager) recyclerView.getLayoutManager();
                // Here the provider gets mode 0 and reads the left and right padding. The line
                // runs from x = paddingLeft to x = width - paddingRight, for example 16 to 1064 on
                // a 1080-pixel view.
                float lineStart = new CarouselBoundsProvider(carouselLayoutManager4, carouselLayoutManager4.isHorizontal() ? 1 : 0).getStartPadding();
                CarouselLayoutManager carouselLayoutManager5 = (CarouselLayoutManager) recyclerView.getLayoutManager();
                canvas.drawLine(lineStart, 0.0f, new CarouselBoundsProvider(carouselLayoutManager5, carouselLayoutManager5.isHorizontal() ? 1 : 0).getEndAfterPadding(), 0.0f, this.debugPaint);
            }
        }
    }
}
