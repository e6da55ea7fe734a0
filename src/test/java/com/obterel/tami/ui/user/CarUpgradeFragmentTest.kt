/*
 * Drives the robot upgrade pane against Robot, whose static state the tests set and read back.
 * Set-up resets Robot, signs in, turns Bluetooth on, grants both location permissions and opens
 * the pane from PersonFragment. Teardown resets Robot again so nothing carries into the next test.
 * connect waits for the send area and checks the version 1.0.3 shown after connecting. The tests
 * then send Wi-Fi credentials and follow the upgrade to 100 and version 1.0.4, switch the
 * language, or see a reported failure shown.
 */
package com.obterel.tami.ui.user

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.os.Looper
import android.view.View
import cn.com.heaton.blelibrary.ble.Robot
import com.obterel.architecture.utils.SpUtils
import com.obterel.tami.MainActivity
import com.obterel.tami.R
import com.obterel.tami.databinding.CarUpgradeFragmentBinding
import com.obterel.testing.ServerRule
import com.obterel.testing.awaitMain
import java.time.Duration
import org.junit.After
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

@RunWith(RobolectricTestRunner::class)
class CarUpgradeFragmentTest {
    @get:Rule val served = ServerRule()
    private val server = served.server
    /**
     * Both lateinit fields are set in openRobotSettings before every test.
     */
    private lateinit var main: MainActivity
    private lateinit var pane: CarUpgradeFragmentBinding

    @Before
    fun openRobotSettings() {
        Robot.reset()
        server.signedIn()
        // Bluetooth is turned on and location granted up front, the conditions the connect step
        // runs under.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        main = openMain(R.id.personFragment)
        main.screen<PersonFragment>().binding.k.performClick()
        pane = main.pane<CarUpgradeFragment>().binding
    }

    @After
    fun stop() {
        Robot.reset()
    }

    /** Runs the robot's answers (on the main looper, a little apart) until [done]. */
    private fun until(done: () -> Boolean) = awaitMain(10_000) {
        // Each pass moves the main looper's clock on by 100 ms, so delayed replies and timeouts
        // fire; idle alone runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()
    }

    private fun connect() {
        pane.btnPermissionConnect.performClick()
        until { pane.lySend.visibility == View.VISIBLE }
        // Connecting replaces the 0.0.0 version shown at first with 1.0.3 and disables the connect
        // button.
        assertEquals(main.getString(R.string.car_ota_current_version_text, "1.0.3"), pane.tvVersion.text.toString())
        assertFalse(pane.btnPermissionConnect.isEnabled)
    }

    @Test
    fun theRobotGetsTheWifiAndUpgradesWithProgress() {
        assertEquals(main.getString(R.string.car_ota_current_version_text, "0.0.0"), pane.tvVersion.text.toString())
        connect()
        // A three-letter name keeps submit disabled even with a password; the seven-letter HomeNet
        // enables it.
        pane.etWifiName.setText("Hom")
        pane.etWifiPwd.setText("secret1")
        assertFalse(pane.btnNetSubmit.isEnabled)
        pane.etWifiName.setText("HomeNet")
        assertTrue(pane.btnNetSubmit.isEnabled)
        pane.btnNetSubmit.performClick()
        until { pane.progress.visibility == View.VISIBLE }
        assertEquals("HomeNet", Robot.ssid)
        assertEquals("secret1", Robot.password)
        // The upgrade host is the stub server's url plus the firmware path, so the download comes
        // from the test server.
        assertEquals(server.url + "ota/talebot-pro/app_01.03.00.bin", Robot.host)
        until { pane.progress.visibility == View.GONE }
        // The bar hides again only when the upgrade ends, left at 100, after which the robot
        // reports 1.0.4.
        assertEquals(100, pane.progress.progress)
        assertEquals("1.0.4", Robot.version)
    }

    @Test
    fun theLanguageChangesOnlyOnAConnectedRobotWhichRestarts() {
        // Before connecting, choosing English only shows the no-connect message, and Chinese stays
        // checked.
        pane.rbEnglish.performClick()
        assertTrue(main.shows(main.getString(R.string.no_connect)))
        assertTrue(pane.rbChinese.isChecked)
        connect()
        pane.rbEnglish.performClick()
        until { Robot.restarts > 0 }
        // The robot's language reads 0 and the stored flag is false; the true default shows the
        // flag must have been written.
        assertEquals(0, Robot.language)
        assertFalse(SpUtils.getBoolean("sp_key_car_language", true))
    }

    @Test
    fun aFailureTheRobotReportsIsShown() {
        // The failure state is set before connecting, so it is already in place when the Wi-Fi
        // step runs.
        Robot.failState = 13
        connect()
        pane.etWifiName.setText("HomeNet")
        pane.etWifiPwd.setText("secret1")
        pane.btnNetSubmit.performClick()
        until { main.shows(main.getString(R.string.OTA_CONNECT_AP_FAILURE)) }
    }
}
