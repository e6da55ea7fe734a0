/*
 * Checks the utils helpers at their boundaries: password and phone validation, conversions between
 * date text and milliseconds, Wi-Fi band detection by frequency in MHz, and recognition of robot
 * names.
 */
package com.obterel.architecture.utils

import com.obterel.architecture.support.Constants
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    @Test
    fun passwordsNeedEightToSixteenCharsWithDigitLowerAndUpper() {
        assertTrue(checkPas("Abcdefg1"))
        // The failing cases are seven characters, no upper case, no lower case, no digit, and
        // seventeen characters.
        assertFalse(checkPas("Abcdef1"))
        assertFalse(checkPas("abcdefg1"))
        assertFalse(checkPas("ABCDEFG1"))
        assertFalse(checkPas("Abcdefgh"))
        assertFalse(checkPas("Abcdefg1Abcdefg1X"))
    }

    @Test
    fun phoneNumbersAreElevenDigitsFrom13To19() {
        assertTrue(isPhoneNum("13812345678"))
        // A second digit of 2 is outside 3 to 9, and ten digits fail on length.
        assertFalse(isPhoneNum("12812345678"))
        assertFalse(isPhoneNum("1381234567"))
    }

    @Test
    fun datesConvertBothWays() {
        // Setting the default zone to UTC makes the parsed midnight and the formatted text agree
        // on any machine.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        val day = dateStringParseLong("2016-05-04")!!
        assertEquals("2016-05-04", conversionTime(java.util.Date(day)))
        assertEquals("2016-05-04 00:00:00", conversionTime(day))
        // Date-time text is read as UTC+8 whatever the device zone is.
        assertEquals(day - 8 * 3600_000, conversionTime("2016-05-04 00:00:00"))
    }

    @Test
    fun wifiBandsAndRobotNames() {
        assertTrue(2412.is24GHz())
        // 2400 lies below 2412, the lowest 2.4 GHz value accepted here.
        assertFalse(2400.is24GHz())
        assertTrue(5180.is5GHz())
        assertFalse(5180.is24GHz())
        assertTrue(Constants.isMatataDevice("Tale-Bot Pro"))
        assertFalse(Constants.isMatataDevice("Phone"))
        // A bare "Bot" and an unrelated name are rejected, while a longer robot name is accepted.
        assertFalse(Constants.isMatataDevice("Bot"))
    }
}
