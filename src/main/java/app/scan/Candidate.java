/*
 * Holds a match candidate found on one image row: an integer key, an array of lengths, and two
 * ZXing result points at startX and endX on row startY.
 */
package app.scan;

import com.google.zxing.ResultPoint;

public final class Candidate {

    public final int key;

    public final int[] lengths;

    public final ResultPoint[] points;

    public Candidate(int key, int startX, int endX, int startY, int[] lengths) {
        this.key = key;
        this.lengths = lengths;
        float y = startY;
        this.points = new ResultPoint[]{new ResultPoint(startX, y), new ResultPoint(endX, y)};
    }

    /**
     * Only the key is compared, so two candidates with equal keys count as equal whatever their
     * lengths or positions.
     */
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Candidate)) {
            return false;
        }
        
        return this.key == ((Candidate) other).key;
    }

    @Override
    public final int hashCode() {
        return key;
    }

}
