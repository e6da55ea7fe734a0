package app.qrcode

import com.google.zxing.FormatException
import com.google.zxing.common.BitMatrix
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class BitMatrixParserTest {

    /** An 8 x 32 symbol (two 6 x 14 data regions side by side) with the given data modules set. */
    private fun symbol(vararg modules: Pair<Int, Int>) = BitMatrix(32, 8).apply {
        // Data column c goes to x = 1 + c / 14 * 16 + c % 14 and row r to y = 1 + r, which leaves
        // the alignment lines clear: the outer rows and the first and last column of each 16-wide
        // half. Column 18 lands at x = 1 + 16 + 4 = 21.
        for ((row, column) in modules) set(1 + column / 14 * 16 + column % 14, 1 + row)
    }

    @Test
    fun stripsTheAlignmentLinesAndReadsCodewords() {
        // Codeword ending at (3, 20): its eight modules, high bit first, are 1 0 1 1 0 1 0 1.
        val parser = BitMatrixParser(symbol(1 to 18, 2 to 18, 2 to 19, 3 to 18, 3 to 20, 4 to 2))

        val data = parser.bitMatrix as BitMatrix
        // 32 columns less four alignment columns leave 28, and 8 rows less the top and bottom
        // lines leave 6.
        assertEquals(28, data.width)
        assertEquals(6, data.height)
        assertEquals(26, (parser.version as Version).versionNumber)
        assertTrue(data.get(20, 3))
        assertTrue(data.get(2, 4))
        assertFalse(data.get(21, 3))

        assertEquals(0b10110101, parser.readCodeword(3, 20, 6, 28))
        // readCodeword marks each module it consumes in readFlags; column 19 of row 2 is one of
        // the eight.
        assertTrue((parser.readFlags as BitMatrix).get(19, 2))
        // A negative row wraps to the bottom and shifts the column by 4 - ((rows + 4) & 7).
        assertTrue(parser.readModule(-2, 0, 6, 28))
    }

    @Test
    fun rejectsSymbolsOfNoVersion() {
        // None of these width x height pairs matches a version, so the constructor must throw
        // FormatException.
        for ((width, height) in listOf(32 to 9, 32 to 150, 33 to 8, 12 to 10)) {
            try {
                BitMatrixParser(BitMatrix(width, height))
                // An AssertionError is not a FormatException, so it escapes the catch and fails
                // the test.
                throw AssertionError("$width x $height was accepted")
            } catch (expected: FormatException) {
            }
        }
    }
}
