// Stand-in: a keyline of Material's carousel (KeylineState.Keyline, which Material keeps
// package-private); app.ui.carousel.CarouselDebugDecoration only holds a list of them.
package app.ui.carousel;

public final class Keyline {
}
