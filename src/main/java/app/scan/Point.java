/*
 * Immutable integer coordinate pair whose equality compares both axes.
 */
package app.scan;

public class Point {
    public final int posX;
    public final int posY;

    public Point(int posX, int posY) {
        this.posX = posX;
        this.posY = posY;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Point))
            return false;

        Point otherPoint = (Point) other;
        return this.posX == otherPoint.posX && this.posY == otherPoint.posY;
    }

    @Override
    public final int hashCode() {
        // The XOR hash puts mirrored points such as (1,2) and (2,1) in the same bucket, while
        // equals still tells them apart.
        return this.posX ^ this.posY;
    }

    @Override
    public final String toString() {
        // Prints x followed by y in parentheses, for example 3(5).
        return posX + "(" + posY + ')';
    }

}
