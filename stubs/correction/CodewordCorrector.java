// Stand-in: MaxiCode's codeword error correction, handing on to ZXing's ReedSolomonDecoder over
// the MaxiCode field GF(64). The constructor's number is the one the tree passes and is not used.
package correction;

import com.google.zxing.ChecksumException;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

public final class CodewordCorrector {
    private final ReedSolomonDecoder decoder = new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);

    public CodewordCorrector(int unused) {
    }

    /**
     * Corrects the codewords from start on in place and returns how many were wrong. Mode 0
     * takes every codeword; modes 1 and 2 take the odd or the even ones, each half its own block.
     */
    public int correctCodewords(byte[] codewordBytes, int start, int dataCodewords, int ecCodewords, int mode)
            throws ChecksumException {
        int codewords = dataCodewords + ecCodewords;
        int divisor = mode == 0 ? 1 : 2;
        int[] ints = new int[codewords / divisor];
        for (int i = 0; i < codewords; i++) {
            if (mode == 0 || i % 2 == mode - 1) {
                ints[i / divisor] = codewordBytes[i + start] & 0xFF;
            }
        }
        int errors;
        try {
            errors = decoder.decodeWithECCount(ints, ecCodewords / divisor);
        } catch (ReedSolomonException e) {
            throw ChecksumException.getChecksumInstance();
        }
        for (int i = 0; i < dataCodewords; i++) {
            if (mode == 0 || i % 2 == mode - 1) {
                codewordBytes[i + start] = (byte) ints[i / divisor];
            }
        }
        return errors;
    }
}
