/*
 * Holds a fixed table of 48 versions, each pairing four stored counts (ecCodewordsL to
 * ecCodewordsH) with an EcBlockSet that groups codewords into blocks. totalCodewords is not part
 * of the table; the constructor computes it once by summing data plus error correction codewords
 * over every block group in the set. Fields are final and set only in the constructor. VERSIONS
 * lists versions 1 to 48 in order, so version n sits at index n - 1. toString yields only the
 * version number.
 */
package app.qrcode;

import app.barcode.EcBlocks;


public final class QrVersion {

  /**
   * The number reported by toString; in VERSIONS it equals the entry's index plus one for every
   * entry.
   */
  public final int version;
  /**
   * Derived, not passed in: the constructor fills it from ecBlocks alone, so the four stored
   * counts below play no part in it.
   */
  public final int totalCodewords;
  /**
   * Stored as given. In entries 1 to 24 it equals ecCodewordsM and ecCodewordsQ equals
   * ecCodewordsH; from entry 25 on, ecCodewordsL and ecCodewordsM differ in every entry.
   */
  public final int ecCodewordsL;
  public final int ecCodewordsM;
  public final int ecCodewordsQ;
  public final int ecCodewordsH;
  /**
   * Supplies both the shared ecCodewords value and the block groups that the constructor sums; an
   * entry may hold more than one group, as entry 24 does.
   */
  public final EcBlockSet ecBlocks;

  /**
   * Entry i holds version i + 1, so version n is read from index n - 1; all entries are built
   * during class initialization, so each totalCodewords is already fixed when the array is first
   * read.
   */
  public static final QrVersion[] VERSIONS = {new QrVersion(1, 10, 10, 8,  8, new EcBlockSet(5, new EcBlocks(1, 3, 6))),
          new QrVersion(2, 12, 12, 10, 10, new EcBlockSet(7, new EcBlocks(1, 5, 6))),
          new QrVersion(3, 14, 14, 12, 12, new EcBlockSet(10, new EcBlocks(1, 8, 6))),
          new QrVersion(4, 16, 16, 14, 14, new EcBlockSet(12, new EcBlocks(1, 12, 6))),
          new QrVersion(5, 18, 18, 16, 16, new EcBlockSet(14, new EcBlocks(1, 18, 6))),
          new QrVersion(6, 20, 20, 18, 18, new EcBlockSet(18, new EcBlocks(1, 22, 6))),
          new QrVersion(7, 22, 22, 20, 20, new EcBlockSet(20, new EcBlocks(1, 30, 6))),
          new QrVersion(8, 24, 24, 22, 22, new EcBlockSet(24, new EcBlocks(1, 36, 6))),
          new QrVersion(9, 26, 26, 24, 24, new EcBlockSet(28, new EcBlocks(1, 44, 6))),
          new QrVersion(10, 32, 32, 14, 14, new EcBlockSet(36, new EcBlocks(1, 62,
                  6))),
          new QrVersion(11, 36, 36, 16, 16,
                  new EcBlockSet(42, new EcBlocks(1, 86, 6))),
          new QrVersion(12, 40, 40, 18, 18,
                  new EcBlockSet(48, new EcBlocks(1, 114,
                          6))),
          new QrVersion(13, 44, 44, 20, 20,
                  new EcBlockSet(56, new EcBlocks(1, 144,
                          6))),
          new QrVersion(14, 48, 48, 22, 22,
                  new EcBlockSet(68, new EcBlocks(1, 174,
                          6))),
          new QrVersion(15, 52, 52, 24, 24,
                  new EcBlockSet(42, new EcBlocks(2, 102,
                          6))),
          new QrVersion(16, 64, 64, 14, 14,
                  new EcBlockSet(56, new EcBlocks(2, 140,
                          6))),
          new QrVersion(17, 72, 72, 16, 16,
                  new EcBlockSet(36, new EcBlocks(4, 92,
                          6))),
          new QrVersion(18, 80, 80, 18, 18,
                  new EcBlockSet(48, new EcBlocks(4, 114,
                          6))),
          new QrVersion(19, 88, 88, 20, 20,
                  new EcBlockSet(56, new EcBlocks(4, 144,
                          6))),
          new QrVersion(20, 96, 96, 22, 22,
                  new EcBlockSet(68, new EcBlocks(4, 174,
                          6))),
          new QrVersion(21, 104, 104, 24, 24,
                  new EcBlockSet(56, new EcBlocks(6, 136,
                          6))),
          new QrVersion(22, 120, 120, 18, 18,
                  new EcBlockSet(68, new EcBlocks(6, 175,
                          6))),
          new QrVersion(23, 132, 132, 20, 20,
                  new EcBlockSet(62, new EcBlocks(8, 163,
                          6))),
          new QrVersion(24, 144, 144, 22, 22,
                  new EcBlockSet(62, new EcBlocks(8, 156,
                          6), new EcBlocks(2, 155, 6))),
          new QrVersion(25, 8, 18, 6, 16, new EcBlockSet(7, new EcBlocks(1, 5, 6))),
          new QrVersion(26, 8, 32, 6, 14, new EcBlockSet(11, new EcBlocks(1, 10, 6))),
          new QrVersion(27, 12, 26, 10, 24, new EcBlockSet(14, new EcBlocks(1, 16, 6))),
          new QrVersion(28, 12, 36, 10, 16, new EcBlockSet(18, new EcBlocks(1, 22, 6))),
          new QrVersion(29, 16, 36, 14, 16, new EcBlockSet(24, new EcBlocks(1, 32, 6))),
          new QrVersion(30, 16, 48, 14, 22, new EcBlockSet(28, new EcBlocks(1, 49, 6))),
          new QrVersion(31, 8, 48, 6, 22, new EcBlockSet(15, new EcBlocks(1, 18, 6))),
          new QrVersion(32, 8, 64, 6, 14, new EcBlockSet(18, new EcBlocks(1, 24, 6))),
          new QrVersion(33, 8, 80, 6, 18, new EcBlockSet(22, new EcBlocks(1, 32, 6))),
          new QrVersion(34, 8, 96, 6, 22, new EcBlockSet(28, new EcBlocks(1, 38, 6))),
          new QrVersion(35, 8, 120, 6, 18, new EcBlockSet(32, new EcBlocks(1, 49, 6))),
          new QrVersion(36, 8, 144, 6, 22,
          new EcBlockSet(36, new EcBlocks(1, 63, 6))),
          new QrVersion(37, 12, 64, 10, 14, new EcBlockSet(27, new EcBlocks(1, 43, 6))),
          new QrVersion(38, 12, 88, 10, 20, new EcBlockSet(36, new EcBlocks(1, 64, 6))),
          new QrVersion(39, 16, 64, 14, 14, new EcBlockSet(36, new EcBlocks(1, 62, 6))),
          new QrVersion(40, 20, 36, 18, 16,
                  new EcBlockSet(28, new EcBlocks(1, 44, 6))),
          new QrVersion(41, 20, 44, 18, 20,
                  new EcBlockSet(34, new EcBlocks(1, 56, 6))),
          new QrVersion(42, 20, 64, 18, 14,
                  new EcBlockSet(42, new EcBlocks(1, 84, 6))),
          new QrVersion(43, 22, 48, 20, 22,
                  new EcBlockSet(38, new EcBlocks(1, 72, 6))),
          new QrVersion(44, 24, 48, 22, 22,
                  new EcBlockSet(41, new EcBlocks(1, 80, 6))),
          new QrVersion(45, 24, 64, 22, 14,
                  new EcBlockSet(46, new EcBlocks(1, 108, 6))),
          new QrVersion(46, 26, 40, 24, 18,
                  new EcBlockSet(38, new EcBlocks(1, 70, 6))),
          new QrVersion(47, 26, 48, 24, 22,
                  new EcBlockSet(42, new EcBlocks(1, 90, 6))),
          new QrVersion(48, 26, 64, 24, 14,
                  new EcBlockSet(50, new EcBlocks(1, 118, 6)))};

  public QrVersion(int version,
                    int ecCodewordsL,
                    int ecCodewordsM,
                    int ecCodewordsQ,
                    int ecCodewordsH,
                    EcBlockSet ecBlocks) {
    this.version = version;
    this.ecCodewordsL = ecCodewordsL;
    this.ecCodewordsM = ecCodewordsM;
    this.ecCodewordsQ = ecCodewordsQ;
    this.ecCodewordsH = ecCodewordsH;
    this.ecBlocks = ecBlocks;

    // sum of (data + error correction codewords) over every block
    int total = 0;
    // One ecCodewords value applies to every group in the set, so it is added to each group's
    // dataCodewords rather than read per group.
    int ecCodewords = ecBlocks.ecCodewords;
    {
      // A set with two groups, as in entry 24, contributes both to the sum; for example
      // ecCodewords 5 with one group of count 1 and dataCodewords 3 gives 1 × (3 + 5) = 8.
      for (EcBlocks ecBlock : ((EcBlocks[]) ecBlocks.blocks)) {
        int count = ecBlock.count;
        // Each block in a group counts its own data and error correction codewords, so the pair is
        // multiplied by count: two groups of count 2 with dataCodewords 10 and 11 and ecCodewords
        // 4 give 2 × 14 + 2 × 15 = 58.
        total = total + (count * (ecBlock.dataCodewords + ecCodewords));
      }
    }

    this.totalCodewords = total;
  }

  /**
   * Returns just the version number, e.g. "7" for VERSIONS[6], with no codeword details.
   */
  public final String toString() {
    return String.valueOf(this.version);
  }
}
