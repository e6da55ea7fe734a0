/*
 * Test of the firmware upgrade flow against the stub server and the Robot BLE test object, whose
 * state is reset before the test and after it. OtaActivity is reached through its ARouter path and
 * hosts OtaFragment for the robot's Wi-Fi, then UpgradeFragment for the firmware. until drives the
 * looper in 100 ms steps, passing a longer limit to awaitMain. The test enters Wi-Fi details and
 * checks that Robot received them, goes back and sends new ones, then stores an upgrade path and
 * upgrades from a server file until Robot reports the new version.
 */
package com.obterel.tami.ui.ota

import android.bluetooth.BluetoothAdapter
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import cn.com.heaton.blelibrary.ble.Robot
import com.alibaba.android.arouter.launcher.ARouter
import com.obterel.architecture.utils.SpUtils
import com.obterel.tami.R
import com.obterel.tami.ui.user.shows
import com.obterel.tami.ui.user.signedIn
import com.obterel.testing.ServerRule
import com.obterel.testing.awaitMain
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OtaActivityTest {
    @get:Rule val served = ServerRule()
    private val server = served.server

    @After
    fun stop() {
        // Resets after the test as well, so the Wi-Fi and version values set here do not carry
        // over to later tests.
        Robot.reset()
    }

    private fun until(done: () -> Boolean) = awaitMain(15_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()
    }

    @Test
    fun theRobotGetsItsWifiThenTheUpgradeRunsToTheNewVersion() {
        Robot.reset()
        server.signedIn()
        // Bluetooth must be on for the screen to reach the robot and show wifi_connect_success.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        ARouter.getInstance().build("/ota/ota_activity").navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val screen = Robolectric.buildActivity(OtaActivity::class.java, intent).setup().get()
        val host = screen.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        val wifi = (host.childFragmentManager.primaryNavigationFragment as OtaFragment).binding
        until { screen.shows(screen.getString(R.string.wifi_connect_success)) }

        wifi.etWifiName.setText("HomeNet")
        // A name alone leaves confirm disabled; it enables once a password is also entered.
        assertFalse(wifi.confirmButton.isEnabled)
        wifi.etWifiPwd.setText("secret1")
        until { wifi.confirmButton.isEnabled }
        wifi.confirmButton.performClick()
        until { host.navController.currentDestination?.id == R.id.upgradeFragment }
        // The Wi-Fi name and password the screen sent, as Robot recorded them.
        assertEquals("HomeNet", Robot.ssid)
        assertEquals("secret1", Robot.password)

        // Back on the Wi-Fi screen, it stays until its button is pressed again.
        host.navController.popBackStack()
        // A second of idle time shows the Wi-Fi screen does not move on by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.otaFragment, host.navController.currentDestination?.id)
        val again = (host.childFragmentManager.primaryNavigationFragment as OtaFragment).binding
        again.etWifiName.setText("HomeNet")
        again.etWifiPwd.setText("secret2")
        until { again.confirmButton.isEnabled }
        again.confirmButton.performClick()
        until { host.navController.currentDestination?.id == R.id.upgradeFragment }
        assertEquals("secret2", Robot.password)

        val upgrade = (host.childFragmentManager.primaryNavigationFragment as UpgradeFragment).binding
        upgrade.versionInput.setText(server.url + "ota/talebot-pro/app_01.03.00.bin")
        upgrade.pathInput.setText("ota/talebot-pro/talebot.txt")
        // Cancel still stores the path field under otaUrl.
        upgrade.cancelButton.performClick()
        assertEquals("ota/talebot-pro/talebot.txt", SpUtils.getString("otaUrl"))
        upgrade.confirmButton.performClick()
        // Waits for Robot to report version 1.0.4, then checks that it downloaded from the URL
        // entered above.
        until { Robot.version == "1.0.4" }
        assertEquals(server.url + "ota/talebot-pro/app_01.03.00.bin", Robot.host)
        // The status text finally shows an ota_state message.
        until { upgrade.statusText.text.contains("ota_state") }
    }
}
