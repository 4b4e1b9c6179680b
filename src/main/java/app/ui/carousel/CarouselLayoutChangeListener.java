/*
 * Watches a view's layout. When the view's size changes, it posts a SheetSettleTask to that view,
 * built with 14 and the carousel's layout manager.
 */
package app.ui.carousel;

import sheet.SheetSettleTask;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener {
    public final CarouselLayoutManager carouselLayoutManager;

    public CarouselLayoutChangeListener(CarouselLayoutManager carouselLayoutManager) {
        this.carouselLayoutManager = carouselLayoutManager;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only react when the view's size actually changed
        int width = right - left;
        // A pure move, such as bounds (0,0,100,50) to (10,0,110,50), keeps width and height and
        // posts nothing.
        if (width == oldRight - oldLeft) {
            int height = bottom - top;
            if (height == oldBottom - oldTop) {
                return;
            }
        }
        final CarouselLayoutManager carouselLayoutManager = this.carouselLayoutManager;
        // Posting defers the task to the view's message queue, so it runs after this layout
        // callback returns.
        view.post(new SheetSettleTask(14, carouselLayoutManager));
    }
}
