/*
 * Describes each supported symbol size with its block layout and codeword counts, and lists every
 * size in VERSIONS for BitMatrixParser to match against a grid. Each Version holds its symbol and
 * block dimensions with one ECBlocks, and its constructor derives totalCodewords from that group.
 * ECBlocks holds one or two ECBlock groups that share a per-block error-correction count, and each
 * ECBlock gives a block count and the data codewords per block.
 */
package app.qrcode;

public final class Version {
  public final ECBlocks ecBlocks;
  /**
   * BitMatrixParser pairs symbolWidth and blockWidth with rows, and symbolHeight and blockHeight
   * with columns.
   */
  public  final int blockWidth;
    public  final int blockHeight;
  public  final int symbolWidth;
  public  final int symbolHeight;
  public final int totalCodewords;
  public final int versionNumber;

  public Version(int versionNumber, int symbolWidth, int symbolHeight, int blockWidth, int blockHeight, ECBlocks ecBlocks) {
    this.versionNumber = versionNumber;
    this.symbolWidth = symbolWidth;
    this.symbolHeight = symbolHeight;
    this.blockWidth = blockWidth;
    this.blockHeight = blockHeight;
    this.ecBlocks = ecBlocks;

    
    
    // Each block holds its data codewords plus the shared error-correction count: version 1 gives
    // 1 * (3 + 5) = 8, and version 24 gives 8 * (156 + 62) + 2 * (155 + 62) = 1744 + 434 = 2178.
    int total = 0;
    int ecCodewords = ecBlocks.ecCodewordsPerBlock;
    ECBlock[] ecbArray = ecBlocks.blocks;
    for (ECBlock ecBlock : ecbArray) {
      total += ecBlock.count * (ecBlock.dataCodewords + ecCodewords);
    }
    this.totalCodewords = total;
  }


  @Override
  public String toString() {
    // Prints only the version number, such as "10".
    return String.valueOf(versionNumber);
  }

  public static final class ECBlock {
    public final int count;
      public final int dataCodewords;

    public ECBlock(int count, int dataCodewords) {
      this.count = count;
      this.dataCodewords = dataCodewords;
    }
  }

  
  public static final class ECBlocks {
      public final int ecCodewordsPerBlock;
      public final ECBlock[] blocks;

    /**
     * ecCodewordsPerBlock applies to every ECBlock in the group.
     */
    public ECBlocks(int ecCodewordsPerBlock, ECBlock ecBlock) {
      this.ecCodewordsPerBlock = ecCodewordsPerBlock;
      this.blocks = new ECBlock[] {ecBlock};
    }

    public ECBlocks(int ecCodewordsPerBlock, ECBlock ecBlock1, ECBlock ecBlock2) {
      this.ecCodewordsPerBlock = ecCodewordsPerBlock;
      this.blocks = new ECBlock[] {ecBlock1, ecBlock2};
    }
  }

  /**
   * No two entries share a symbolWidth and symbolHeight pair, so the first match in readVersion is
   * the only one. Entries 1 to 24 are square, while 25 to 30 have fewer rows than columns.
   */
  public static final Version[] VERSIONS = {
      new Version( 1, 10, 10,  8,  8, new ECBlocks( 5, new ECBlock( 1,    3))),
      new Version( 2, 12, 12, 10, 10, new ECBlocks( 7, new ECBlock( 1,   5))),
      new Version( 3, 14, 14, 12, 12, new ECBlocks(10, new ECBlock( 1,    8))),
      new Version( 4, 16, 16, 14, 14, new ECBlocks(12, new ECBlock( 1,   12))),
      new Version( 5, 18, 18, 16, 16, new ECBlocks(14, new ECBlock( 1,   18))),
      new Version( 6, 20, 20, 18, 18, new ECBlocks(18, new ECBlock( 1,    22))),
      new Version( 7, 22, 22, 20, 20, new ECBlocks(20, new ECBlock( 1,   30))),
      new Version( 8, 24, 24, 22, 22, new ECBlocks(24, new ECBlock( 1,   36))),
      new Version( 9,26,26,24,24, new ECBlocks(28, new ECBlock( 1,  44))),
      new Version(10, 32, 32, 14, 14, new ECBlocks(36, new ECBlock( 1,    62))),
      new Version(11, 36, 36, 16, 16, new ECBlocks(42, new ECBlock( 1,   86))),
      new Version(12, 40, 40, 18, 18, new ECBlocks(48, new ECBlock( 1,    114))),
      new Version(13, 44, 44, 20, 20, new ECBlocks(56, new ECBlock( 1,  144))),
      new Version(14, 48,48, 22,22, new ECBlocks(68, new ECBlock( 1,   174))),
      new Version(15, 52,52,24,24, new ECBlocks(42,  new ECBlock( 2,  102))),
      new Version(16, 64, 64, 14, 14, new ECBlocks(56, new ECBlock(2, 140))),
      new Version(17, 72, 72, 16, 16, new ECBlocks(36, new ECBlock( 4, 92))),
      new Version(18, 80, 80, 18, 18, new ECBlocks(48, new ECBlock( 4, 114))),
      new Version(19, 88, 88, 20, 20, new ECBlocks(56, new ECBlock( 4, 144))),
      new Version(20, 96, 96, 22, 22, new ECBlocks(68, new ECBlock( 4, 174))),
      new Version(21, 104, 104, 24, 24, new ECBlocks(56, new ECBlock( 6, 136))),
      new Version(22, 120, 120, 18, 18, new ECBlocks(68, new ECBlock( 6, 175))),
      new Version(23, 132, 132, 20, 20, new ECBlocks(62, new ECBlock( 8, 163))),
      new Version(24, 144, 144, 22, 22, new ECBlocks(62, new ECBlock(8, 156), new ECBlock(2, 155))),
      
      new Version(25,8,18,6,16,new ECBlocks(7,new ECBlock(1,5))),
      new Version(26,8,32,6,14,new ECBlocks(11,new ECBlock(1,10))),
      new Version(27,12,26,10,24,new ECBlocks(14,new ECBlock(1,16))),
      new Version(28,12,36,10,16,new ECBlocks(18,new ECBlock(1,22))),
      new Version(29,16,36,14,16,new ECBlocks(24,new ECBlock(1,32))),
      new Version(30,16,48,14,22,new ECBlocks(28,new ECBlock(1,49)))

  };
}
