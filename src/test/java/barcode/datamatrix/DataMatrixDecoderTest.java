/*
 * Checks that DataMatrixDecoder finds and reads a Data Matrix symbol drawn by ZXing's writer. The
 * symbol is placed inside a white border and binarized with ZXing's HybridBinarizer, and the
 * decoder must return exactly the encoded text.
 */
package barcode.datamatrix;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.datamatrix.DataMatrixWriter;

import org.junit.Test;

public class DataMatrixDecoderTest {
    @Test
    public void aSymbolFromZxingsWriterIsFoundAndRead() throws Exception {
        BitMatrix symbol = new DataMatrixWriter().encode("INV-20261217-0001", BarcodeFormat.DATA_MATRIX, 160, 160);
        // A white margin around the symbol, as on paper, for the detector to find its edges.
        int margin = 40;
        // The image is the symbol's size plus 80 pixels in each direction: 40 on every side.
        int width = symbol.getWidth() + 2 * margin;
        int height = symbol.getHeight() + 2 * margin;
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixels inside the border take the symbol's module at the position shifted back
                // by the margin; border pixels stay white.
                boolean on = x >= margin && y >= margin && x < width - margin && y < height - margin && symbol.get(x - margin, y - margin);
                pixels[y * width + x] = on ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        // HybridBinarizer thresholds the image in local blocks instead of with one global
        // histogram.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        assertEquals("INV-20261217-0001", new DataMatrixDecoder().decode(image).getText());
    }
}
