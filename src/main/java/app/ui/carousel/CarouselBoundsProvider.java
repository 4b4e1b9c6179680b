/*
 * Supplies padding-aware start and end bounds of a CarouselLayoutManager for one of two modes.
 * Mode 0 reads the left and right padding and the full height. Any other mode reads the top and
 * bottom padding and the full width, and its end padding depends on layout direction. The
 * superclass receives 0 when option is 1 and 1 otherwise.
 */
package app.ui.carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

import orientation.AxisBounds;

public final class CarouselBoundsProvider extends AxisBounds {
    public final int mode;

    public CarouselBoundsProvider(CarouselLayoutManager layoutManager, int option) {
        super(option == 1 ? 0 : 1);
        this.mode = option;
        this.layoutManager = layoutManager;
    }

    public final CarouselLayoutManager layoutManager;

    @Override // AxisBounds
    public final int getEndAfterPadding() {
        switch (this.mode) {
            case 0:
                CarouselLayoutManager carouselLayoutManager = this.layoutManager;
                // Example: width 1080 and right padding 24 give 1056.
                return carouselLayoutManager.getWidth() - carouselLayoutManager.getPaddingRight();
            default:
                return this.layoutManager.getWidth();
        }
    }

    @Override // AxisBounds
    public final int getEndPadding() {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                CarouselLayoutManager carouselLayoutManager = this.layoutManager;
                // Returns either the full width or 0, depending on whether the layout runs right to left.
                return carouselLayoutManager.getLayoutDirection() == android.view.View.LAYOUT_DIRECTION_RTL ? carouselLayoutManager.getWidth() : 0;
        }
    }

    @Override // AxisBounds
    public final int getScrollOffset() {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                return this.layoutManager.getPaddingTop();
        }
    }

    @Override // AxisBounds
    public final int getStartAfterPadding() {
        switch (this.mode) {
            case 0:
                return this.layoutManager.getHeight();
            default:
                CarouselLayoutManager carouselLayoutManager = this.layoutManager;
                // Example: height 600 and bottom padding 20 give 580.
                return carouselLayoutManager.getHeight() - carouselLayoutManager.getPaddingBottom();
        }
    }

    @Override // AxisBounds
    public final int getStartPadding() {
        switch (this.mode) {
            case 0:
                return this.layoutManager.getPaddingLeft();
            default:
                return 0;
        }
    }
}
