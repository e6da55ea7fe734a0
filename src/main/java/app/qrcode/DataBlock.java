/*
 * Pairs a codeword array with how many of its entries are data codewords.
 */
package app.qrcode;

public final class DataBlock {

  public final int count;
  public final byte[] bytes;

  public DataBlock(int numDataCodewords, byte[] codewords) {
    this.count = numDataCodewords;
    bytes = codewords;
  }
}
