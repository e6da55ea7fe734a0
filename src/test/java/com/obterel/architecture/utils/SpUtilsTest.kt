/*
 * Checks that SpUtils returns stored values unchanged for each supported type and gives the
 * default for missing, removed or mistyped keys. setUp initialises AppHelper with the Robolectric
 * application before any SpUtils call.
 */
package com.obterel.architecture.utils

import com.obterel.architecture.db.DeviceResp
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SpUtilsTest {

    @Before
    fun setUp() {
        AppHelper.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun valuesComeBackAsTheyWerePut() {
        SpUtils.put("b", true)
        SpUtils.put("i", 42)
        // 1 shl 40 is outside the Int range, so a value cut down to Int would not compare equal.
        SpUtils.put("l", 1L shl 40)
        SpUtils.put("f", 15f)
        SpUtils.put("s", "MatataBot")
        SpUtils.put("bytes", byteArrayOf(1, 2))
        SpUtils.encode("set", setOf("a", "b"))
        val device = DeviceResp(1, "MatataBot", "bot", 7, "u1", "AA")
        // A Parcelable is stored with encode and must come back equal through decodeParcelable.
        SpUtils.encode("device", device)

        assertEquals(true, SpUtils.getBoolean("b"))
        assertEquals(42, SpUtils.get("i", 0))
        assertEquals(1L shl 40, SpUtils.getLong("l"))
        assertEquals(15f, SpUtils.getFloat("f", 0f))
        assertEquals("MatataBot", SpUtils.get("s", ""))
        assertArrayEquals(byteArrayOf(1, 2), SpUtils.getBytes("bytes"))
        assertEquals(setOf("a", "b"), SpUtils.decodeStringSet("set"))
        assertEquals(device, SpUtils.decodeParcelable("device", DeviceResp::class.java))
    }

    @Test
    fun missingRemovedAndMistypedKeysGiveTheDefault() {
        SpUtils.put("id", 5)
        SpUtils.remove("id")
        // Both remove and removeValue delete the key: afterwards getInt gives 0 and getString
        // gives null.
        assertEquals(0, SpUtils.getInt("id"))
        SpUtils.put("name", "x")
        SpUtils.removeValue("name")
        assertNull(SpUtils.getString("name"))
        SpUtils.put("n", "12")
        // A key holding a String and read as Float gives the supplied default, not a parsed
        // number.
        assertEquals(15f, SpUtils.getFloat("n", 15f))
    }
}
