/*
 * Turns a module grid into a compact grid without the one-module frame around each data block,
 * then reads 8-bit codewords from it while flagging each module it visits. The BitMatrix
 * constructor checks the height and picks the Version whose symbolWidth and symbolHeight equal the
 * grid's rows and columns. It then strips the frames using that version's block sizes and
 * allocates an empty flag grid of the stripped size. readCodeword builds each codeword from eight
 * readModule calls, and readModule wraps negative coordinates before reading. A second constructor
 * instead keeps three finder-pattern points in the same fields.
 */
package app.qrcode;

import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;

import com.google.zxing.qrcode.detector.FinderPattern;

public final class BitMatrixParser {
  // Untyped because the pattern constructor below stores its three points in the same fields.
  public final Object bitMatrix;
  public final Object version;
  public final Object readFlags;
  public BitMatrixParser(BitMatrix bitMatrix) throws FormatException {
    int dimension = bitMatrix.getHeight();
    // Heights from 8 to 144 span the smallest and largest symbolWidth in Version.VERSIONS, and odd
    // heights are rejected because every symbolWidth there is even.
    if (dimension < 8 || dimension > 144 || (dimension & 0x01) != 0) {
      throw FormatException.getFormatInstance();
    }
    // version must be assigned before parse runs, because parse reads it back from the field.
    this.version = readVersion(bitMatrix);
    this.bitMatrix = parse(bitMatrix);
    this.readFlags = new BitMatrix(((BitMatrix) this.bitMatrix).getWidth(), ((BitMatrix) this.bitMatrix).getHeight());
  }

  // Keeps the first three pattern points in the shared fields.
  public BitMatrixParser(FinderPattern[] patterns) {
    bitMatrix = patterns[0];
    readFlags = patterns[1];
    version = patterns[2];
  }

  private Version readVersion(BitMatrix bitMatrix) throws FormatException {
    int numRows = bitMatrix.getHeight();
    int numColumns = bitMatrix.getWidth();
    if ((numColumns & 0x01) != 0) {
        throw FormatException.getFormatInstance();
    }
    for (Version version : Version.VERSIONS) {
      // Rows are compared with symbolWidth and columns with symbolHeight: an 8-row by 18-column
      // grid matches version 25, and a 10 by 10 grid matches version 1.
      if (version.symbolWidth == numRows && version.symbolHeight == numColumns) {
          return version;
      }
    }
    throw FormatException.getFormatInstance();
  }

  private BitMatrix parse(BitMatrix bitMatrix) {
    Version version = (Version) this.version;
    int symbolSizeRows = version.symbolWidth;
    int symbolSizeColumns = version.symbolHeight;

    // readVersion has already matched the height, so this holds for any grid passed in by the
    // constructor.
    if (bitMatrix.getHeight() != symbolSizeRows) {
      throw new IllegalArgumentException("Dimension of bitMatrix must match the version size");
    }

    int sizeInBlocksRows = symbolSizeRows / version.blockWidth;
    int sizeInBlocksColumns = symbolSizeColumns / version.blockHeight;

    BitMatrix bitMatrixWithoutAlignment =
        new BitMatrix(sizeInBlocksColumns * version.blockHeight,
                               sizeInBlocksRows * version.blockWidth);
    for (int i = 0; i < sizeInBlocksRows; i++) {
      int iOffset = i * version.blockWidth;
      for (int j = 0; j < sizeInBlocksColumns; j++) {
        int jOffset = j * version.blockHeight;
          
          
          for (int k = 0; k < version.blockWidth; k++) {
                                      // The source row skips one frame module before each block
                                      // and two between blocks: for version 10 (blocks of 14),
                                      // block row i=1 with k=0 reads source row 1 + 16 + 0 = 17
                                      // into row 14.
                                      int x = 1 + (version.blockWidth + 2) * i + k;
          int kOffset = iOffset + k;
          for (int l = 0; l < version.blockHeight; l++) {
            if (bitMatrix.get(1 + (version.blockHeight + 2) * j + l, x)) {
              bitMatrixWithoutAlignment.set(jOffset + l, kOffset);
            }
          }
        }
      }
    }
    return bitMatrixWithoutAlignment;
  }

  public boolean readModule(int row,
                             int column,
                             int numRows,
                             int numColumns) {
    // Wraps negative coordinates, flags the module in readFlags and returns its bit; both casts
    // require an instance built from a BitMatrix.
    if (row < 0) {
        row += numRows;
        // + binds tighter than &, so this is (numRows + 4) & 7: with 8 rows the column shifts by
        // 0, and with 10 rows by -2.
        column += 4 - (numRows + 4 & 0x07);
    }
    if (column < 0) {
      column += numColumns;
      row += 4 - (numColumns + 4 & 0x07);
    }
    ((BitMatrix) readFlags).set(column, row);
    return ((BitMatrix) bitMatrix).get(column, row);
  }

  public int readCodeword(int row,
                           int column,
                           int numRows,
                           int numColumns) {
    // Bits enter most significant first, in the order of the calls: if only the first and last
    // modules are set, the result is 0b10000001 = 129; results range from 0 to 255.
    int codeword = 0;
    if (readModule(row - 2, column - 2, numRows, numColumns)) {
      codeword |= 1;
    }
    codeword <<= 1;
    if (readModule(row - 2, column - 1, numRows, numColumns)) {
      codeword |= 1;
    }
    codeword <<= 1;
    if (readModule(row - 1, column - 2, numRows, numColumns)) {
      codeword |= 1;
    }
    codeword <<= 1;
    if (readModule(row - 1, column - 1, numRows, numColumns)) {
      codeword |= 1;
    }
    codeword <<= 1;
    if (readModule(row - 1, column, numRows, numColumns)) {
      codeword |= 1;
    }
    codeword <<= 1;
    if (readModule(row, column - 2, numRows, numColumns)) {
      codeword |= 1;
    }
    codeword <<= 1;
    if (readModule(row, column - 1, numRows, numColumns)) {
      codeword |= 1;
    }
    codeword <<= 1;
    if (readModule(row, column, numRows, numColumns)) {
      codeword |= 1;
    }
    return codeword;
  }
}
