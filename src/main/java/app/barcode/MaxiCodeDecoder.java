/*
 * Decodes a MaxiCode symbol from a binarised image. It finds the box around every dark pixel,
 * samples a 30-by-33 grid of modules across that box, gathers the modules into 144 six-bit
 * codewords, corrects them, and builds the text. The low four bits of codeword 0 give the mode,
 * which fixes both the error-correction split and how the text is assembled. The corrector held in
 * a field is reused by every call, and nothing else outlives a call.
 */
package app.barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

import correction.CodewordCorrector;

import java.text.DecimalFormat;
import java.util.Map;

import maxicode.MaxiCodeFormat;

public final class MaxiCodeDecoder implements Reader {
    public static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];
    /**
     * Shared by every decode call on this reader.
     */
    public final CodewordCorrector reedSolomonDecoder = new CodewordCorrector(2);

    @Override
    public final void reset() {
    }

    @Override
    public final Result decode(BinaryBitmap image) throws ChecksumException, FormatException, NotFoundException {
        return decode(image, null);
    }

    @Override
    public final Result decode(BinaryBitmap image, Map hints) throws ChecksumException, FormatException, NotFoundException {
        BitMatrix bits = image.getBlackMatrix();
        // left and right start past the largest possible x and y, and left2 and right2 start at
        // -1, so an image with no set pixel leaves left2 < left and ends in NotFoundException.
        int left = bits.getWidth();
        int right = bits.getHeight();
        int left2 = -1;
        int right2 = -1;
        // bounding box of all set pixels
        for (int y = 0; y < bits.getHeight(); y++) {
            // Each int holds 32 pixels, bit i being column x32 * 32 + i; all-zero words are
            // skipped.
            int[] row = bits.getRow(y, null).getBitArray();
            for (int x32 = 0; x32 < bits.getRowSize(); x32++) {
                int theBits = row[x32];
                if (theBits != 0) {
                    if (y < right) {
                        right = y;
                    }
                    if (y > right2) {
                        right2 = y;
                    }
                    int bit = x32 * 32;
                    if (bit < left) {
                        int bitnum = 0;
                        // Finds the lowest set bit: shifting left by 31 - bitnum keeps only bits 0
                        // to bitnum, so for theBits = 8 the loop stops at bitnum 3, the leftmost
                        // dark column in that word.
                        while ((theBits << (31 - bitnum)) == 0) {
                            bitnum++;
                        }
                        if (bitnum + bit < left) {
                            left = bitnum + bit;
                        }
                    }
                    if (bit + 31 > left2) {
                        int bitnum = 31;
                        // Finds the highest set bit the same way from the top, giving the
                        // rightmost dark column in the word.
                        while ((theBits >>> bitnum) == 0) {
                            bitnum--;
                        }
                        if (bit + bitnum > left2) {
                            left2 = bit + bitnum;
                        }
                    }
                }
            }
        }
        int[] enclosingRectangle;
        if (left2 < left || right2 < right) {
            enclosingRectangle = null;
        } else {
            // Holds x, y, width and height; the maxima are inclusive, hence the + 1.
            enclosingRectangle = new int[]{left, right, left2 - left + 1, right2 - right + 1};
        }
        if (enclosingRectangle == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        int left3 = enclosingRectangle[0];
        int top = enclosingRectangle[1];
        int width = enclosingRectangle[2];
        int height = enclosingRectangle[3];
        // sample the 30x33 hexagonal grid, odd rows shifted by half a module
        int bytesPerLine = (((30 + 32) - 1) / 32) * 33;
        int[] matrix = new int[bytesPerLine];
        for (int y2 = 0; y2 < 33; y2++) {
            for (int x = 0; x < 30; x++) {
                // Samples module centres: with width 300 a module is 10 px wide, so column 0 is
                // read at pixel 5 on even rows and at pixel 10 on odd rows, the half-module shift;
                // the y position is centred the same way over 33 rows, and both are clamped inside
                // the box.
                int xpos = (x * width) + (width / 2) + ((y2 & 1) * (width / 2));
                if (bits.get(Math.min(xpos / 30, width - 1) + left3, Math.min(((y2 * height) + (height / 2)) / 33, height - 1) + top)) {
                    int i = x / 32;
                    matrix[i + ((y2 * bytesPerLine) / 33)] = matrix[i + ((y2 * bytesPerLine) / 33)] | (1 << (x % 32));
                }
            }
        }
        CodewordCorrector rsDecoder = this.reedSolomonDecoder;
        byte[] codewordBytes = new byte[144];
        for (int y3 = 0; y3 < 33; y3++) {
            int[] MATRIX_INDEXES = MaxiCodeFormat.MATRIX_INDEXES[y3];
            for (int x2 = 0; x2 < 30; x2++) {
                // A negative index marks a module that carries no codeword bit.
                int bit2 = MATRIX_INDEXES[x2];
                int x322 = x2 / 32;
                int i2 = (y3 * bytesPerLine) / 33;
                if (bit2 >= 0 && ((matrix[i2 + x322] >>> (x2 % 32)) & 1) != 0) {
                    // Six bits per codeword with the first bit most significant: bit2 = 13 sets
                    // bit 4, value 16, of codeword 2.
                    int i3 = bit2 / 6;
                    codewordBytes[i3] = (byte) (codewordBytes[i3] | (1 << (5 - (bit2 % 6))));
                }
            }
        }
        // This pass runs before the mode is read, because the mode comes from codeword 0.
        int errors = rsDecoder.correctCodewords(codewordBytes, 0, 10, 10, 0);
        int mode = codewordBytes[0] & 15;
        byte[] codewords;
        // Modes 2, 3 and 4 use the 84/40 split and keep 94 codewords, mode 5 uses 68/56 and keeps
        // 78, and any other mode is rejected.
        if (mode == 2 || mode == 3 || mode == 4) {
            errors += rsDecoder.correctCodewords(codewordBytes, 20, 84, 40, 1);
            errors += rsDecoder.correctCodewords(codewordBytes, 20, 84, 40, 2);
            codewords = new byte[94];
        } else {
            if (mode != 5) {
                throw FormatException.getFormatInstance();
            }
            errors += rsDecoder.correctCodewords(codewordBytes, 20, 68, 56, 1);
            errors += rsDecoder.correctCodewords(codewordBytes, 20, 68, 56, 2);
            codewords = new byte[78];
        }
        // The compact array is codewords 0 to 9 followed by those from 20 on, dropping 10 to 19:
        // 10 + 84 = 94 and 10 + 68 = 78.
        System.arraycopy(codewordBytes, 0, codewords, 0, 10);
        System.arraycopy(codewordBytes, 20, codewords, 10, codewords.length - 10);
        StringBuilder result = new StringBuilder(144);
        if (mode == 2 || mode == 3) {
            String postcode;
            if (mode == 2) {
                int pc = MaxiCodeFormat.readField(codewords, MaxiCodeFormat.VALUE_FIELD);
                int pl = MaxiCodeFormat.readField(codewords, MaxiCodeFormat.LENGTH_FIELD);
                // A length above 10 is rejected because the zero pattern has only ten digits; with
                // pl 5 and pc 1234 the postcode becomes "01234".
                if (pl > 10) {
                    throw FormatException.getFormatInstance();
                }
                DecimalFormat df10 = new DecimalFormat("0000000000".substring(0, pl));
                postcode = df10.format(pc);
            } else {
                byte[][] CHARSET_MASKS = MaxiCodeFormat.CHARSET_MASKS;
                StringBuilder pcSB = new StringBuilder(6);
                // Each of the six field values indexes a character in CHARSET_TABLE[0].
                for (int i4 = 0; i4 < 6; i4++) {
                    pcSB.append(MaxiCodeFormat.CHARSET_TABLE[0].charAt(MaxiCodeFormat.readField(codewords, CHARSET_MASKS[i4])));
                }
                postcode = pcSB.toString();
            }
            // Pads to three digits, so 7 becomes "007".
            DecimalFormat df3 = new DecimalFormat("000");
            String country = df3.format(MaxiCodeFormat.readField(codewords, MaxiCodeFormat.COUNTRY_FIELD));
            String service = df3.format(MaxiCodeFormat.readField(codewords, MaxiCodeFormat.POSTAL_FIELD));
            result.append(MaxiCodeFormat.readText(codewords, 10, 84));
            String res = result.toString();
            // The checked prefix is seven characters, so the postcode, country and service fields,
            // each followed by char 29, go in two characters after it; otherwise they lead the
            // text.
            if (res.startsWith("[)>\u001e01\u001d")) {
                result.insert(9, postcode + (char) 29 + country + (char) 29 + service + (char) 29);
            } else {
                result.insert(0, postcode + (char) 29 + country + (char) 29 + service + (char) 29);
            }
        } else if (mode == 4) {
            // Modes 4 and 5 read text from codeword 1, while modes 2 and 3 begin at codeword 10.
            result.append(MaxiCodeFormat.readText(codewords, 1, 93));
        } else if (mode == 5) {
            result.append(MaxiCodeFormat.readText(codewords, 1, 77));
        }
        String resultString = result.toString();
        String ecLevel = String.valueOf(mode);
        Integer num = errors;
        ResultPoint[] patternPointArr = EMPTY_POINTS;
        BarcodeFormat format = BarcodeFormat.MAXICODE;
        // The raw bytes are the compact codewords, and no points are reported. Since ecLevel is
        // never null, the mode number is always stored as the level, and errors is the sum over
        // all correction passes.
        Result decoderResult = new Result(resultString, codewords, patternPointArr, format);
        decoderResult.putMetadata(ResultMetadataType.ERRORS_CORRECTED, num);
        if (ecLevel != null) {
            decoderResult.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return decoderResult;
    }
}
