/*
 * Tests of the QR scanner screen, fed generated camera frames instead of a live camera. frame
 * builds an NV21 picture with a uniform brightness plane and neutral colour, optionally drawing a
 * QR code into it. show hands the frame to the scanner's Camera through Robolectric's preview
 * callback. openScanner waits for the home pack list and taps settingsButton, with the camera
 * granted in setup, then returns the ZXingView. One test checks that a card known to the server
 * unlocks its pack; the other checks that a dark picture, unrelated text and an unknown card are
 * refused.
 */
package com.obterel.tami.ui

import android.Manifest
import android.hardware.Camera
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.drakeet.multitype.MultiTypeAdapter
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.obterel.architecture.db.CourseResp
import com.obterel.tami.MainActivity
import com.obterel.tami.R
import com.obterel.tami.ui.view.ScanDialog
import com.obterel.testing.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class ScanFragmentTest {
    @get:Rule val served = ServerRule()
    private val server = served.server

    @Before
    fun signIn() {
        server.signInWithRobots()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    /** A 640x480 camera frame (NV21) showing [text] as a QR code, or a plain one of [grey]. */
    private fun frame(text: String?, grey: Int = 255): ByteArray {
        // 640*480 = 307,200 brightness bytes at grey, then half as many colour bytes at 128 for no
        // tint: 460,800 bytes in all.
        val frame = ByteArray(640 * 480 * 3 / 2) { if (it < 640 * 480) grey.toByte() else 128.toByte() }
        val code = text?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, 300, 300) }
        // Black modules set brightness to 0; the 300x300 code is centred, since (640-300)/2 = 170
        // and (480-300)/2 = 90.
        for (y in 0 until 300) for (x in 0 until 300) if (code?.get(x, y) == true) frame[(y + 90) * 640 + x + 170] = 0
        return frame
    }

    private fun ZXingView.show(frame: ByteArray) =
        shadowOf(ReflectionHelpers.getField<Camera>(this, "camera")).invokePreviewCallback(frame)

    private fun MainActivity.openScanner(): ZXingView {
        val home = screen<MainFragment>().binding
        awaitTime { home.listView.adapter!!.itemCount == 3 }
        home.settingsButton.performClick()
        return screen<ScanFragment>().binding.scannerView
    }

    private fun MainActivity.packs() = screen<MainFragment>().binding.listView.adapter as MultiTypeAdapter

    @Test
    fun aScannedCardUnlocksItsCoursePack() {
        // Registers the card for course 4, the second pack in Tale-Bot Pro's list (ids 3, 4, 0),
        // hence items[1] below.
        server.addCdkey("TALEBOT4PACK1", 4)
        val main = startHome("Tale-Bot Pro")
        main.openScanner().show(frame("TALEBOT4PACK1"))
        awaitTime { (main.packs().items[1] as CourseResp).unlockStatus }
        // Exactly one dialog was shown, and it is a ScanDialog.
        assertEquals(listOf(ScanDialog::class.java), ShadowDialog.getShownDialogs().map { it.javaClass })
    }

    @Test
    fun otherCodesAreRefusedAndADarkPictureAsksForLight() {
        val main = startHome("Tale-Bot Pro")
        val scanner = main.openScanner()
        // A uniformly dark frame makes the tip ask for the flashlight; a bright one with other
        // text clears that request.
        scanner.show(frame(null, grey = 20))
        assertTrue(scanner.scanBoxView.tipText.endsWith("请打开闪光灯"))
        scanner.show(frame("hello"))
        assertFalse(scanner.scanBoxView.tipText.contains("闪光灯"))
        assertTrue(main.getString(R.string.scan_qrcode_tips) in main.texts())

        scanner.show(frame("NOTAKEY000000")) // a card the server does not know
        awaitTime { main.current is MainFragment }
        // An unknown card returns to the home with an error text, no dialog, and the pack still
        // locked.
        assertTrue("兑换码无效或已使用" in main.texts())
        assertEquals(null, ShadowDialog.getLatestDialog())
        assertFalse((main.packs().items[1] as CourseResp).unlockStatus)
    }
}
