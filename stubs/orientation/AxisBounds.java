// Stand-in: the orientation helper of Material's carousel (CarouselOrientationHelper, which
// Material keeps package-private), as the tree's app.ui.carousel.CarouselBoundsProvider extends
// it: the orientation and the paddings the provider gives.
package orientation;

public abstract class AxisBounds {
    public final int orientation;

    protected AxisBounds(int orientation) {
        this.orientation = orientation;
    }

    public abstract int getEndAfterPadding();

    public abstract int getEndPadding();

    public abstract int getScrollOffset();

    public abstract int getStartAfterPadding();

    public abstract int getStartPadding();
}
