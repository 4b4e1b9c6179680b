/*
 * Abstract ZXing one-dimensional reader base that keeps reusable counting buffers and provides
 * static helpers that adjust runs and check a pattern's proportions. The constructor sizes
 * runLengths at 8 and gives leftRuns and rightRuns half of that, 4 each, next to 4-entry count,
 * center and width arrays.
 */
package app.scan;

import com.google.zxing.oned.OneDReader;

public abstract class PatternScanner extends OneDReader {

    public final int[] stateCounts;
    public final int[] runLengths;
    public final int[] leftRuns;
    public final int[] rightRuns;

    public final float[] stateCenters;
    public final float[] stateWidths;

    public PatternScanner() {
        stateCounts = new int[4];
        runLengths = new int[8];
        stateCenters = new float[4];
        stateWidths = new float[4];
        leftRuns = new int[runLengths.length / 2];
        rightRuns = new int[runLengths.length / 2];
    }

    /**
     * Lowers by one the run whose center value is smallest, taking the first on ties. center must
     * have at least run.length entries.
     */
    public static void decrementMin(int[] run, float[] center) {
        int min = 0;
        float minValue = center[0];

        for (int i = 1; i < run.length; i++) {
            if (center[i] < minValue) {
                minValue = center[i];
                min = i;
            }
        }
        run[min]--;
    }

    /**
     * Mirror of decrementMin: raises by one the run whose center value is largest, taking the
     * first on ties.
     */
    public static void incrementMax(int[] run, float[] center) {
        int max = 0;
        float maxValue = center[0];

        for (int i = 1; i < run.length; i++) {
            if (center[i] > maxValue) {
                maxValue = center[i];
                max = i;
            }
        }
        run[max]++;
    }

    // True when the first two counts make up the expected share of the total
    // and no count is ten times the smallest one or more.
    public static boolean isFinderRatio(int[] counts) {
        int doubleWidth = counts[0] + counts[1];
        // For example, counts 3, 3, 1, 1 give 6/8 = 0.75, which is below the band, so the result
        // is false. Counts 6, 6, 2, 1 give 12/15 = 0.8, which is inside the band.
        float ratio = (float) doubleWidth / (doubleWidth + counts[2] + counts[3]);
        if (ratio >= 0.79166669f && ratio <= 0.89285713f) {
            int minWidth = Integer.MAX_VALUE;
            int maxWidth = Integer.MIN_VALUE;
            for (int n : counts) {
                if (n > maxWidth)
                    maxWidth = n;

                if (n < minWidth)
                    minWidth = n;
            }
            
            // For counts 6, 6, 2, 1 the largest count is 6 and the smallest is 1, and 6 < 10, so
            // the result is true. Any zero count makes the right side 0, so non-negative counts
            // then fail.
            if (maxWidth < minWidth * 10) {
                return true;
            }
        }
        return false;
    }
}
