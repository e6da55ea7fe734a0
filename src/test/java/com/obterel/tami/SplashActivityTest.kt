/*
 * Robolectric tests of where the splash screen sends the user. Each test seeds SpUtils keys and
 * the ServerRule stub server, launches SplashActivity, and reads which activity it starts next.
 * signIn marks the launch as not the first, stores today as the last login and a server token,
 * then registers robots on the account, so the splash's device request picks between the main
 * screen and device setup. nextScreen drives the main looper in 100 ms steps until a start is
 * queued, then takes that start off the queue, so each call sees only starts made after the
 * previous one.
 */
package com.obterel.tami

import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.CheckBox
import com.obterel.architecture.utils.SpUtils
import com.obterel.device.DeviceActivity
import com.obterel.login.LoginActivity
import com.obterel.testing.ServerRule
import com.obterel.testing.awaitMain
import java.security.Permission
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @get:Rule val served = ServerRule()
    private val server = served.server
    /**
     * Same yyyy-MM-dd form the tests expect under LastLoginTime, so a plain string comparison
     * checks the stored day.
     */
    private val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

    private fun launch(): SplashActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /** The next screen the splash starts, waiting for its request or animations. */
    private fun nextScreen(): String? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        awaitMain {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            app.peekNextStartedActivity() != null
        }
        // Unlike the peek in the loop, nextStartedActivity removes the start from the shadow's
        // queue; a start without a component gives null.
        return app.nextStartedActivity.component?.className
    }

    private fun signIn(vararg robots: String) {
        SpUtils.put("isFirstEnterApp", false)
        SpUtils.put("LastLoginTime", today)
        // The token comes from the stub server for this account; with no robot names, the account
        // has no device and the splash has nothing to pick.
        SpUtils.put("sp_key_token", server.signIn("13800000001"))
        robots.forEach { server.addDevice("13800000001", it) }
    }

    @Test
    fun firstLaunchAgreementOnlyAgreeingWhenCheckedGoesOn() {
        val splash = launch()
        awaitMain { splash.findViewById<View>(R.id.btn_agree) != null }
        val agree = splash.findViewById<View>(R.id.btn_agree)
        val checkbox = splash.findViewById<CheckBox>(R.id.checkbox)
        // The agree button follows the checkbox: disabled before any click, enabled after one,
        // disabled again after the second.
        assertFalse(agree.isEnabled)
        checkbox.performClick()
        assertTrue(agree.isEnabled)
        checkbox.performClick()
        assertFalse(agree.isEnabled)

        // Disagree ends the app: its processes are killed and it exits (held off here).
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) = Unit
            // checkExit throws instead of letting the JVM exit, so the disagree click surfaces as
            // a SecurityException that assertThrows catches; checkPermission allows everything
            // else so setting the manager back to null is not refused.
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            assertThrows(SecurityException::class.java) { splash.findViewById<View>(R.id.btn_disagree).performClick() }
        } finally {
            // In finally so the manager is removed even when the assertion fails, and later tests
            // can exit normally.
            System.setSecurityManager(null)
        }
        // ShadowProcess records killProcess on this process instead of ending the test run.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))

        // The two clicks above left the box unchecked, so one click enables agree again.
        checkbox.performClick()
        agree.performClick()
        assertEquals(LoginActivity::class.java.name, nextScreen())
        assertTrue(splash.isFinishing)
        assertFalse(SpUtils.getBoolean("isFirstEnterApp", true))
        // The agreement view is gone once agreeing has finished the splash.
        awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); splash.findViewById<View>(R.id.btn_agree) == null }
    }

    @Test
    fun withoutSignInTheAnimationsPlayOnceADayThenSignInOpens() {
        SpUtils.put("isFirstEnterApp", false)
        launch()
        // Even without a token, the splash records today's date before going to sign-in.
        assertEquals(today, SpUtils.getString("LastLoginTime"))
        assertEquals(LoginActivity::class.java.name, nextScreen())
    }

    @Test
    fun signedInWithARobotTheMainScreenOpensWithItStored() {
        signIn("Tale-Bot Pro", "MatataBot")
        launch()
        assertEquals(MainActivity::class.java.name, nextScreen())
        // With two robots, the test expects the name of the later-added one to be stored.
        assertEquals("MatataBot", SpUtils.getString("sp_key_user_device_name"))
        assertTrue(SpUtils.getInt("SP_KEY_DEVICE_ID") != 0)
    }

    @Test
    fun signedInWithoutRobotTheDeviceSetupOpensAlsoAfterTheAgreement() {
        signIn()
        launch()
        assertEquals(DeviceActivity::class.java.name, nextScreen())

        // Setting the first-launch flag shows the agreement again; the token is still stored, so
        // agreeing leads to device setup rather than sign-in.
        SpUtils.put("isFirstEnterApp", true)
        val splash = launch()
        awaitMain { splash.findViewById<View>(R.id.btn_agree) != null }
        splash.findViewById<CheckBox>(R.id.checkbox).performClick()
        splash.findViewById<View>(R.id.btn_agree).performClick()
        assertEquals(DeviceActivity::class.java.name, nextScreen())
    }

    @Test
    fun whenTheRequestFailsTheCachedRobotDecides() {
        signIn()
        // Points the base URL at a local address the test expects no answer from, so the device
        // request fails. The cached device id then decides: none gives device setup, 7 gives the
        // main screen.
        System.setProperty("tami.base.url", "http://127.0.0.1:1/")
        launch()
        assertEquals(DeviceActivity::class.java.name, nextScreen())
        SpUtils.put("SP_KEY_DEVICE_ID", 7)
        launch()
        assertEquals(MainActivity::class.java.name, nextScreen())
    }
}
