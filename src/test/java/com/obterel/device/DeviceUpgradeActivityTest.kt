/*
 * Tests the firmware-upgrade activity against the ServerRule server, with Robot answering on the
 * Bluetooth side. setUp signs in, stores Robot.address under SP_KEY_DEVICE_MAC before any activity
 * exists, resets Robot and grants location; tearDown resets Robot again. connected() brings the
 * screen to its connected state, and both tests start from it. The OTA test then checks the
 * language switch and the Wi-Fi credentials, download address and final version Robot holds; the
 * failure test runs a list of failure states and expects each one's message in the WaitDialog.
 */
package com.obterel.device

import android.Manifest
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import cn.com.heaton.blelibrary.ble.Ble
import cn.com.heaton.blelibrary.ble.Robot
import cn.com.heaton.blelibrary.ble.model.BleDevice
import com.kongzue.dialogx.dialogs.WaitDialog
import com.obterel.architecture.utils.SpUtils
import com.obterel.device.databinding.DeviceUpgradeFragmentBinding
import com.obterel.device.ui.DeviceUpgradeFragment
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeviceUpgradeActivityTest {
    @get:Rule val served = ServerRule()
    private val server = served.server
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        SpUtils.put("sp_key_token", server.signIn("13800000003"))
        SpUtils.put("SP_KEY_DEVICE_MAC", Robot.address)
        Robot.reset()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    @After
    fun tearDown() {
        Robot.reset()
    }

    /**
     * Each call advances the main looper by 100 ms and runs what falls due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** The upgrade screen, connected to the robot, showing the newer firmware the server offers. */
    private fun connected(): DeviceUpgradeFragmentBinding {
        val activity = Robolectric.buildActivity(DeviceUpgradeActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        val screen = (host.childFragmentManager.primaryNavigationFragment as DeviceUpgradeFragment).binding
        // Tapping connect starts the link; the upgrade button appears only once the server's newer
        // firmware has been found.
        screen.tvConnect.performClick()
        awaitMain { idle(); screen.btnUpgrade.visibility == View.VISIBLE }
        // Connected text, current version 1.0.3 and the latest-version tip together confirm the
        // screen's starting state.
        assertEquals(app.getString(R.string.connected), screen.tvConnect.text.toString())
        assertEquals(app.getString(R.string.car_version, "1.0.3"), screen.tvCurrentVersion.text.toString())
        assertEquals(app.getString(R.string.last_version_tip2), screen.tvLatestVersion.text.toString())
        return screen
    }

    private fun DeviceUpgradeFragmentBinding.upgrade(ssid: String, password: String) {
        etWifiName.setText(ssid)
        etWifiPwd.setText(password)
        // Both tests pass a name and password long enough for the form rules, so the button must
        // already be enabled.
        assertTrue(btnUpgrade.isEnabled)
        btnUpgrade.performClick()
    }

    @Test
    fun connectSwitchLanguageSetWifiAndRunTheOta() {
        val screen = connected()

        // Choosing English restarts the robot once, sets its language to 0 and stores false under
        // sp_key_car_language.
        screen.rbEnglish.performClick()
        awaitMain { idle(); Robot.restarts == 1 }
        assertEquals(0, Robot.language)
        assertFalse(SpUtils.getBoolean("sp_key_car_language", true))

        screen.upgrade("HomeNet", "secret12")
        // 10000 is passed for the longer OTA run; done means Robot's version reached its firmware
        // and the progress bar is hidden.
        awaitMain(10000) { idle(); Robot.version == Robot.firmware && screen.progress.visibility == View.GONE }
        assertEquals("HomeNet", Robot.ssid)
        assertEquals("secret12", Robot.password)
        // The host Robot received ends in the firmware path, and the URL matches what the app
        // stored under otaUrl.
        assertTrue(Robot.host.endsWith("ota/talebot-pro/app_01.03.00.bin"))
        assertEquals(SpUtils.getString("otaUrl"), Robot.url)
        assertEquals(100, screen.progress.progress)
        assertEquals(View.GONE, screen.btnUpgrade.visibility)
    }

    @Test
    fun otaFailuresShowTheirMessages() {
        val screen = connected()
        mapOf(
            3 to R.string.OTA_READ_CONFIGURATION_FAILURE, 6 to R.string.OTA_CHECK_BATTERY_FAILURE,
            9 to R.string.OTA_UPGRADE_START_FAILURE, 13 to R.string.OTA_CONNECT_AP_FAILURE,
            17 to R.string.OTA_CONNECT_CLOUD_SERVERS_FAILURE, 21 to R.string.OTA_UPGRADE_FAILURE,
        ).forEach { (state, message) ->
            Robot.failState = state
            // The password changes per state, for example "secret3", and each stays long enough to
            // keep the button enabled.
            screen.upgrade("HomeNet", "secret$state")
            // Both the error type and the exact message must match before the next state is tried.
            awaitMain { idle(); WaitDialog.getType() == WaitDialog.TYPE.ERROR.ordinal && "${WaitDialog.getMessage()}" == app.getString(message) }
            // Dismissing and idling clears the dialog so the next state's message is not read from
            // this one.
            WaitDialog.dismiss()
            idle()
        }
        // After every failure the robot still reports 1.0.3.
        assertEquals("1.0.3", Robot.version)

        // A link that drops leaves the robot not connected: the language stays.
        Ble.getInstance<BleDevice>().disconnectAll()
        // tvConnect becomes tappable again once the link drops.
        awaitMain { idle(); screen.tvConnect.isEnabled }
        screen.rbEnglish.performClick()
        idle()
        // Language stays 1 because nothing was sent while disconnected.
        assertEquals(1, Robot.language)
    }
}
