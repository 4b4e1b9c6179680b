// Stand-in: ZXing's Data Matrix Version.ECBlocks (package-private in ZXing) as the tree's
// app.qrcode.QrVersion builds its size table: the error-correction codewords of each block and
// the block groups.
package app.qrcode;

import app.barcode.EcBlocks;

public final class EcBlockSet {
    public final int ecCodewords;
    public final EcBlocks[] blocks;

    public EcBlockSet(int ecCodewords, EcBlocks... blocks) {
        this.ecCodewords = ecCodewords;
        this.blocks = blocks;
    }
}
