// Stand-in: ZXing's Data Matrix Version.ECB (package-private in ZXing) as the tree's
// app.qrcode.QrVersion builds its size table: count blocks of dataCodewords each. The third
// number the table passes is not used.
package app.barcode;

public final class EcBlocks {
    public final int count;
    public final int dataCodewords;

    public EcBlocks(int count, int dataCodewords, int unused) {
        this.count = count;
        this.dataCodewords = dataCodewords;
    }
}
