/*
 * Searches a bit matrix for a guard pattern, a sequence of alternating set and unset runs whose
 * widths follow a ratio array such as finderRatio or alignRatio. findPatternRun slides a window of
 * run lengths along one row and accepts it once scoreRatio rates it close enough; findCorners uses
 * that row search first to find the pattern's top edge and then to follow it downward, returning
 * its four corners. The counts array passed in is scratch space that each row search clears and
 * overwrites.
 */
package scan;

import com.google.zxing.ResultPoint;

import java.util.Arrays;

import com.google.zxing.common.BitMatrix;

public abstract class PatternScanner {
    public static final int[] patternOrderA = {0, 4, 1, 5};
    public static final int[] patternOrderB = {6, 2, 7, 3};

    public static final int[] finderRatio = {8, 1, 1, 1, 1, 1, 1, 3};
    public static final int[] alignRatio = {7, 1, 1, 3, 1, 1, 1, 2, 1};
    public static final int[] rotationDegrees = {0, 180, 270, 90};

    // Returns the first and last column of a run on row y that matches the ratios, or null.
    public static int[] findPatternRun(BitMatrix grid, int startX, int y, int endX, int[] ratios, int[] counts) {
        Arrays.fill(counts, 0, counts.length, 0);
        int x = startX;
        // Step back over at most three set modules before the start column.
        for (int skips = 0; grid.get(x, y) && x > 0 && skips < 3; skips++) {
            x--;
        }
        // idx is the run being counted and white tells whether that run is of unset modules;
        // counts[0] always holds a set run, so starting on an unset module leaves counts[0] at 0.
        int idx = 0;
        int total = ratios.length;
        boolean white = false;
        int startOfRun = x;
        while (x < endX) {
            if (grid.get(x, y) == white) {
                // When the last run of the window ends, the whole window is scored; a score under
                // 0.42 returns the window's first column and x, the first column after it.
                if (idx == total - 1) {
                    float score = scoreRatio(counts, ratios);
                    if (score < 0.42f) {
                        return new int[]{startOfRun, x};
                    }
                    // Otherwise the window slides by two runs, one set and one unset, so counts[0]
                    // still holds a set run: startOfRun moves past them, the remaining lengths
                    // shift left and the last two slots are cleared. With eight ratios idx goes
                    // from 7 to 6, and counts[6] then starts the new run at 1.
                    startOfRun += counts[0] + counts[1];
                    System.arraycopy(counts, 2, counts, 0, idx - 1);
                    counts[idx - 1] = 0;
                    counts[idx] = 0;
                    idx--;
                } else {
                    idx++;
                }
                counts[idx] = 1;
                white = !white;
            } else {
                counts[idx]++;
            }
            x++;
        }
        // Reaching endX while the last run is still open scores that window too; its end column is
        // then x - 1, the last column examined.
        if (idx == total - 1) {
            float score = scoreRatio(counts, ratios);
            if (score < 0.42f) {
                return new int[]{startOfRun, x - 1};
            }
            return null;
        }
        return null;
    }

    /**
     * height and width bound the scan, startY is the first row tried, centerX is where each row
     * search starts until the top is found, and minSize is the smallest accepted height in rows.
     */
    public static ResultPoint[] findCorners(BitMatrix grid, int height, int width, int startY, int centerX, int minSize, int[] ratios) {
        ResultPoint[] corners = new ResultPoint[4];
        int[] counts = new int[ratios.length];

        int y = startY;
        int topY = 0;
        boolean foundTop = false;
        while (y < height) {
            int[] run = findPatternRun(grid, centerX, y, width, ratios, counts);
            if (run != null) {
                // Walk upwards while the pattern is still found.
                while (y > 0) {
                    int[] next = findPatternRun(grid, centerX, y - 1, width, ratios, counts);
                    if (next == null) {
                        break;
                    }
                    y--;
                    run = next;
                }
                topY = y;
                corners[0] = new ResultPoint(run[0], topY);
                corners[1] = new ResultPoint(run[1], topY);
                foundTop = true;
                break;
            }
            // Rows are sampled every five, so the first hit may lie up to four rows below the real
            // top; the upward walk above recovers those rows.
            y += 5;
        }

        int currentY = topY + 1;
        int bottomY = currentY;
        if (foundTop) {
            int[] previous = {(int) corners[0].getX(), (int) corners[1].getX()};
            int missCount = 0;

            int scanY = currentY;
            while (scanY < height) {
                int[] next = findPatternRun(grid, previous[0], scanY, width, ratios, counts);
                // A row continues the pattern only if both ends moved less than five columns from
                // the last match; each search starts at the previous start column instead of
                // centerX.
                if (next != null && Math.abs(previous[0] - next[0]) < 5 && Math.abs(previous[1] - next[1]) < 5) {
                    previous = next;
                    missCount = 0;
                } else if (missCount > 25) {
                    break;
                } else {
                    missCount++;
                }
                scanY++;
            }
            // Subtracting the misses points back at the last matched row. Example: last match at
            // row 100, rows 101 to 126 miss, and row 127 breaks with scanY 127 and missCount 26,
            // giving 127 - 26 - 1 = 100.
            bottomY = (scanY - missCount) - 1;
            corners[2] = new ResultPoint(previous[0], bottomY);
            corners[3] = new ResultPoint(previous[1], bottomY);
        }

        // A span shorter than minSize clears all four corners; without a top all four are already
        // null, so callers get either four points or four nulls.
        if (bottomY - topY < minSize) {
            Arrays.fill(corners, null);
        }
        return corners;
    }

    /**
     * Returns the mean absolute difference per module between measured and expected run widths, or
     * infinity when the total is below the ratio sum or any run strays more than 0.8 units.
     * Example with finderRatio (sum 17): counts 17,2,2,2,2,2,2,5 total 34, unit 2, two runs each
     * off by 1, so the score is 2 / 34 ≈ 0.059.
     */
    public static float scoreRatio(int[] counts, int[] ratios) {
        int countTotal = 0;
        int ratioTotal = 0;
        int length = counts.length;
        for (int i = 0; i < length; i++) {
            countTotal += counts[i];
            ratioTotal += ratios[i];
        }
        if (countTotal < ratioTotal) {
            return Float.POSITIVE_INFINITY;
        }
        float unitSize = (float) countTotal / ratioTotal;
        float tolerance = unitSize * 0.8f;
        float scoreSum = 0.0f;
        for (int i = 0; i < length; i++) {
            int count = counts[i];
            float expected = ratios[i] * unitSize;
            float diff = count > expected ? count - expected : expected - count;
            if (diff > tolerance) {
                return Float.POSITIVE_INFINITY;
            }
            scoreSum += diff;
        }
        return scoreSum / countTotal;
    }
}
