/*
 * Checks that MaxiCodeDecoder rejects an image of another symbology. A QR code from ZXing's own
 * writer is drawn into a pixel bitmap, and the decoder must throw ZXing's ReaderException instead
 * of returning a result.
 */
package app.barcode;

import static org.junit.Assert.assertThrows;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;

public class MaxiCodeDecoderTest {
    /**
     * Paints each set module opaque black and each clear one opaque white in row-major order, y *
     * width + x, so the luminance source sees only full contrast.
     */
    private static BinaryBitmap bitmapOf(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return new BinaryBitmap(new GlobalHistogramBinarizer(new RGBLuminanceSource(width, height, pixels)));
    }

    @Test
    public void aQrCodeIsRejectedWithZxingsException() throws Exception {
        // 120 by 120 is the requested output size, so the bitmap is large enough for the decoder
        // to search.
        BitMatrix qr = new QRCodeWriter().encode("KASIR-0001", BarcodeFormat.QR_CODE, 120, 120);
        assertThrows(ReaderException.class, () -> new MaxiCodeDecoder().decode(bitmapOf(qr)));
    }
}
