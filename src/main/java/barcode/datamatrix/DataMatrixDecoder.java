/*
 * Decodes Data Matrix symbols through ZXing's Reader interface. With the PURE_BARCODE hint it
 * treats the image as an axis-aligned symbol with no other marks and samples it directly on a
 * grid. Otherwise it finds the symbol's corners and works out which two sides form the solid
 * L-shaped finder. It then re-estimates the fourth corner, counts the modules and
 * perspective-samples the grid. Both paths pass the module matrix to ZXing's Decoder and wrap its
 * output in a Result with metadata.
 */
package barcode.datamatrix;

import com.google.zxing.datamatrix.decoder.Decoder;

import java.util.List;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.PerspectiveTransform;

import com.google.zxing.common.detector.WhiteRectangleDetector;

import com.google.zxing.common.GridSampler;
import viewext.TaggedHolder;

public final class DataMatrixDecoder implements Reader {
    public static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];
    /**
     * One Decoder instance is reused for every call, and the reader keeps no other state between
     * decodes.
     */
    public final Decoder decoder = new Decoder();

    @Override
    public final Result decode(BinaryBitmap binaryBitmap) throws ChecksumException, FormatException, NotFoundException {
        // Passing no hints means the corner-detecting path is always used.
        return decode(binaryBitmap, null);
    }

    @Override
    public final Result decode(BinaryBitmap binaryBitmap, Map map) throws ChecksumException, FormatException, NotFoundException {
        Decoder matrixDecoder = this.decoder;
        DecoderResult decodeMatrix;
        ResultPoint[] resultPoints;
        if (map != null && map.containsKey(DecodeHintType.PURE_BARCODE)) {
            BitMatrix blackMatrix = binaryBitmap.getBlackMatrix();
            // The first and last black pixels bound the symbol; an image with no black pixel has
            // no symbol.
            int[] topLeft = blackMatrix.getTopLeftOnBit();
            int[] bottomRight = blackMatrix.getBottomRightOnBit();
            if (topLeft == null || bottomRight == null) {
                throw NotFoundException.getNotFoundInstance();
            }
            int width = blackMatrix.getWidth();
            int x = topLeft[0];
            int y = topLeft[1];
            // walk along the top row until the first white module to measure the module size
            while (x < width && blackMatrix.get(x, y)) {
                x++;
            }
            // If the black run reaches the right edge, no white module ends it, so the module size
            // cannot be measured.
            if (x == width) {
                throw NotFoundException.getNotFoundInstance();
            }
            int left = topLeft[0];
            int moduleSize = x - left;
            if (moduleSize == 0) {
                throw NotFoundException.getNotFoundInstance();
            }
            int top = topLeft[1];
            int bottom = bottomRight[1];
            // Example: a top-left black pixel at (10, 10), the first white pixel at x = 14 and a
            // bottom-right pixel at (49, 49) give a module size of 4 and a 40 / 4 = 10 by 10 grid.
            // Samples then fall at 12, 16, ..., 48 on each axis, in the middle of each module.
            int matrixWidth = (bottomRight[0] - left + 1) / moduleSize;
            int matrixHeight = (bottom - top + 1) / moduleSize;
            if (matrixWidth <= 0 || matrixHeight <= 0) {
                throw NotFoundException.getNotFoundInstance();
            }
            int nudge = moduleSize / 2;
            int startY = top + nudge;
            int startX = left + nudge;
            BitMatrix bits = new BitMatrix(matrixWidth, matrixHeight);
            for (int row = 0; row < matrixHeight; row++) {
                int sampleY = (row * moduleSize) + startY;
                for (int column = 0; column < matrixWidth; column++) {
                    if (blackMatrix.get((column * moduleSize) + startX, sampleY)) {
                        bits.set(column, row);
                    }
                }
            }
            // This path has no detected corners, so the result carries an empty point array.
            decodeMatrix = matrixDecoder.decode(bits);
            resultPoints = EMPTY_POINTS;
        } else {
            BitMatrix blackMatrix2 = binaryBitmap.getBlackMatrix();
            // The holder's padding field is used as a WhiteRectangleDetector, whose detect throws
            // NotFoundException when it finds no region. In its corner order, corners[0] is
            // opposite corners[3] and corners[1] is opposite corners[2], so the sides A-B, B-D,
            // D-C and C-A walk around the boundary.
            TaggedHolder taggedHolder = new TaggedHolder(blackMatrix2);
            ResultPoint[] corners = ((WhiteRectangleDetector) taggedHolder.padding).detect();
            ResultPoint cornerA = corners[0];
            ResultPoint cornerB = corners[1];
            ResultPoint cornerD = corners[3];
            ResultPoint cornerC = corners[2];
            // The finder's two solid sides cross few black/white edges, while the two alternating
            // timing sides cross many, so these counts identify the L.
            int transitionsAB = taggedHolder.countTransitions(cornerA, cornerB);
            int transitionsBD = taggedHolder.countTransitions(cornerB, cornerD);
            int transitionsDC = taggedHolder.countTransitions(cornerD, cornerC);
            int transitionsCA = taggedHolder.countTransitions(cornerC, cornerA);
            // rotate the corners so that the side with the fewest transitions comes first
            ResultPoint[] ordered = {cornerC, cornerA, cornerB, cornerD};
            // The running minimum is carried in transitionsAB and then in transitionsDC, and the
            // side with the lowest count ends up between ordered[1] and ordered[2]. Only strict >
            // swaps, so ties keep the earlier side. Example: AB=12, BD=3, DC=15 and CA=14 leave
            // {A, B, D, C}, with B-D chosen.
            if (transitionsAB > transitionsBD) {
                ordered[0] = cornerA;
                ordered[1] = cornerB;
                ordered[2] = cornerD;
                ordered[3] = cornerC;
                transitionsAB = transitionsBD;
            }
            if (transitionsAB > transitionsDC) {
                ordered[0] = cornerB;
                ordered[1] = cornerD;
                ordered[2] = cornerC;
                ordered[3] = cornerA;
            } else {
                transitionsDC = transitionsAB;
            }
            if (transitionsDC > transitionsCA) {
                ordered[0] = cornerD;
                ordered[1] = cornerC;
                ordered[2] = cornerA;
                ordered[3] = cornerB;
            }
            ResultPoint first = ordered[0];
            ResultPoint second = ordered[1];
            ResultPoint third = ordered[2];
            ResultPoint fourth = ordered[3];
            // Both ends of the chosen side go through interpolate toward each other with step
            // (transitions + 1) * 4, which is 40 for 9 transitions. The lower count from the
            // shifted points picks the neighbouring side as the second solid one, which leaves
            // ordered[1] at the corner of the L.
            int shift = (taggedHolder.countTransitions(first, fourth) + 1) * 4;
            ResultPoint shiftedSecond = TaggedHolder.interpolate(second, third, shift);
            ResultPoint shiftedThird = TaggedHolder.interpolate(third, second, shift);
            if (taggedHolder.countTransitions(shiftedSecond, first) < taggedHolder.countTransitions(shiftedThird, fourth)) {
                ordered[0] = first;
                ordered[1] = second;
                ordered[2] = third;
                ordered[3] = fourth;
            } else {
                ordered[0] = second;
                ordered[1] = third;
                ordered[2] = fourth;
                ordered[3] = first;
            }
            ResultPoint topLeftPoint = ordered[0];
            ResultPoint bottomLeftPoint = ordered[1];
            ResultPoint bottomRightPoint = ordered[2];
            ResultPoint topRightPoint = ordered[3];
            int transitionsTop = taggedHolder.countTransitions(topLeftPoint, topRightPoint);
            ResultPoint alongLeft = TaggedHolder.interpolate(topLeftPoint, bottomLeftPoint, (taggedHolder.countTransitions(bottomLeftPoint, topRightPoint) + 1) * 4);
            ResultPoint alongBottom = TaggedHolder.interpolate(bottomRightPoint, bottomLeftPoint, (transitionsTop + 1) * 4);
            int transitionsLeft = taggedHolder.countTransitions(alongLeft, topRightPoint);
            int transitionsBottom = taggedHolder.countTransitions(alongBottom, topRightPoint);
            float topRightX = topRightPoint.getX();
            float bottomRightX = bottomRightPoint.getX();
            float bottomLeftX = bottomLeftPoint.getX();
            float leftDivisor = transitionsLeft + 1;
            float topRightY = topRightPoint.getY();
            float bottomRightY = bottomRightPoint.getY();
            float bottomLeftY = bottomLeftPoint.getY();
            // ordered[3] is the one corner off the L, so it is re-estimated from topRight.
            // candidate adds (bottomRight - bottomLeft) / (transitionsLeft + 1), and
            // otherCandidate adds (topLeft - bottomLeft) / (transitionsBottom + 1).
            ResultPoint candidate = new ResultPoint((bottomRightX - bottomLeftX) / leftDivisor + topRightX, (bottomRightY - bottomLeftY) / leftDivisor + topRightY);
            float deltaX = topLeftPoint.getX() - bottomLeftX;
            float bottomDivisor = transitionsBottom + 1;
            float candidateY = (topLeftPoint.getY() - bottomLeftY) / bottomDivisor + topRightY;
            ResultPoint otherCandidate = new ResultPoint(deltaX / bottomDivisor + topRightX, candidateY);
            // A candidate that isInside rejects is dropped. When both pass, candidate is kept only
            // if its summed counts from alongLeft and alongBottom are strictly higher, so a tie
            // picks otherCandidate. When neither passes, no symbol is found.
            if (!taggedHolder.isInside(candidate)) {
                if (!taggedHolder.isInside(otherCandidate)) {
                    candidate = null;
                } else {
                    candidate = otherCandidate;
                }
            } else if (taggedHolder.isInside(otherCandidate)) {
                int leftToCandidate = taggedHolder.countTransitions(alongLeft, candidate);
                int candidateSum = taggedHolder.countTransitions(alongBottom, candidate) + leftToCandidate;
                int leftToOther = taggedHolder.countTransitions(alongLeft, otherCandidate);
                if (candidateSum <= taggedHolder.countTransitions(alongBottom, otherCandidate) + leftToOther) {
                    candidate = otherCandidate;
                }
            }
            ordered[3] = candidate;
            if (candidate == null) {
                throw NotFoundException.getNotFoundInstance();
            }
            ResultPoint pointTopLeft = ordered[0];
            ResultPoint pointBottomLeft = ordered[1];
            ResultPoint pointBottomRight = ordered[2];
            // Module counts along the top and right are first estimated between corners and then
            // recounted from points interpolated toward the L corner. An odd count is raised by
            // one: 12 transitions give 13, which becomes 14.
            int topStep = taggedHolder.countTransitions(pointTopLeft, candidate) + 1;
            ResultPoint shiftedTop = TaggedHolder.interpolate(pointTopLeft, pointBottomLeft, (taggedHolder.countTransitions(pointBottomRight, candidate) + 1) * 4);
            ResultPoint shiftedRight = TaggedHolder.interpolate(pointBottomRight, pointBottomLeft, topStep * 4);
            int topTransitions = taggedHolder.countTransitions(shiftedTop, candidate);
            int topDimension = topTransitions + 1;
            int rightTransitions = taggedHolder.countTransitions(shiftedRight, candidate);
            int rightDimension = rightTransitions + 1;
            // dimensions must be even
            int dimensionTop = (topDimension & 1) == 1 ? topTransitions + 2 : topDimension;
            int dimensionRight = (rightDimension & 1) == 1 ? rightTransitions + 2 : rightDimension;
            // The corners are averaged into a centre, each corner is pushed away from it with
            // nudgeOutward, and each is then interpolated toward both neighbours using the even
            // dimensions.
            float centerX = (pointTopLeft.getX() + pointBottomLeft.getX() + pointBottomRight.getX() + candidate.getX()) / 4.0F;
            float centerY = (pointTopLeft.getY() + pointBottomLeft.getY() + pointBottomRight.getY() + candidate.getY()) / 4.0F;
            ResultPoint nudgeOutward = TaggedHolder.nudgeOutward(pointTopLeft, centerX, centerY);
            ResultPoint nudgeOutward2 = TaggedHolder.nudgeOutward(pointBottomLeft, centerX, centerY);
            ResultPoint nudgeOutward3 = TaggedHolder.nudgeOutward(pointBottomRight, centerX, centerY);
            ResultPoint nudgeOutward4 = TaggedHolder.nudgeOutward(candidate, centerX, centerY);
            int rightShift = dimensionRight * 4;
            ResultPoint interpolated = TaggedHolder.interpolate(nudgeOutward, nudgeOutward2, rightShift);
            int topShift = dimensionTop * 4;
            ResultPoint[] correctedCorners = {TaggedHolder.interpolate(interpolated, nudgeOutward4, topShift), TaggedHolder.interpolate(TaggedHolder.interpolate(nudgeOutward2, nudgeOutward, rightShift), nudgeOutward3, topShift),
                    TaggedHolder.interpolate(TaggedHolder.interpolate(nudgeOutward3, nudgeOutward4, rightShift), nudgeOutward2, topShift), TaggedHolder.interpolate(TaggedHolder.interpolate(nudgeOutward4, nudgeOutward3, rightShift), nudgeOutward, topShift)};
            ResultPoint corrected0 = correctedCorners[0];
            ResultPoint corrected1 = correctedCorners[1];
            ResultPoint corrected2 = correctedCorners[2];
            ResultPoint corrected3 = correctedCorners[3];
            // The dimensions are recounted between the corrected corners and rounded up to even in
            // the same way.
            int transitionsTopSide = taggedHolder.countTransitions(corrected0, corrected3);
            int dimensionX = transitionsTopSide + 1;
            int transitionsRightSide = taggedHolder.countTransitions(corrected2, corrected3);
            int dimensionY = transitionsRightSide + 1;
            if ((dimensionX & 1) == 1) {
                dimensionX = transitionsTopSide + 2;
            }
            if ((dimensionY & 1) == 1) {
                dimensionY = transitionsRightSide + 2;
            }
            // nearly square symbols are sampled as squares
            if (dimensionX * 4 < dimensionY * 6 && dimensionY * 4 < dimensionX * 6) {
                // The test passes when the sides' ratio lies strictly between 2:3 and 3:2. For
                // example, 14 by 16 passes (56 < 96 and 64 < 84) and becomes 16 by 16, while 12 by
                // 26 fails (104 is not < 72) and stays rectangular.
                dimensionX = Math.max(dimensionX, dimensionY);
                dimensionY = dimensionX;
            }
            // Grid points (0.5, 0.5) through (dimX - 0.5, dimY - 0.5) are the centres of the
            // corner modules. They map to corrected0 at the top left, corrected3 at the top right,
            // corrected2 at the bottom right and corrected1 at the bottom left.
            float edgeX = dimensionX - 0.5F;
            float edgeY = dimensionY - 0.5F;
            BitMatrix sampleGrid = GridSampler.getInstance().sampleGrid(blackMatrix2, dimensionX, dimensionY,
                    PerspectiveTransform.quadrilateralToQuadrilateral(0.5F, 0.5F, edgeX, 0.5F, edgeX, edgeY, 0.5F, edgeY, corrected0.getX(), corrected0.getY(), corrected3.getX(), corrected3.getY(), corrected2.getX(), corrected2.getY(),
                    corrected1.getX(), corrected1.getY()));
            resultPoints = new ResultPoint[]{corrected0, corrected1, corrected2, corrected3};
            decodeMatrix = matrixDecoder.decode(sampleGrid);
        }
        // Byte segments and the error correction level are attached only when Decoder supplied
        // them. The corrected-error count is always attached, and the symbology identifier is "]d"
        // followed by the decoder's modifier.
        Result result = new Result(decodeMatrix.getText(), decodeMatrix.getRawBytes(), resultPoints, BarcodeFormat.DATA_MATRIX);
        List list = decodeMatrix.getByteSegments();
        if (list != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, list);
        }
        String str = decodeMatrix.getECLevel();
        if (str != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, str);
        }
        result.putMetadata(ResultMetadataType.ERRORS_CORRECTED, decodeMatrix.getErrorsCorrected());
        result.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "]d" + decodeMatrix.getSymbologyModifier());
        return result;
    }

    /**
     * There is nothing to clear, because no state is kept between decodes.
     */
    @Override
    public final void reset() {
    }
}
