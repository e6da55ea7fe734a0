package com.obterel.device

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.DatePicker
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import cn.com.heaton.blelibrary.ble.Robot
import com.obterel.architecture.utils.SpUtils
import com.obterel.device.ui.BleFragment
import com.obterel.device.ui.DeviceGuideFragment
import com.obterel.device.ui.StudentFragment
import com.obterel.server.StubServer
import com.obterel.testing.awaitMain
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class DeviceActivityTest {
    private val server = StubServer.start()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        System.setProperty("tami.base.url", server.url)
        SpUtils.put("sp_key_token", server.signIn(ACCOUNT))
        Robot.reset()
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
    }

    @After
    fun tearDown() {
        Robot.reset()
        server.stop()
    }

    private fun grantLocation() = shadowOf(app).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION
    )

    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun DeviceActivity.shown(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    private fun DeviceActivity.navigate(action: Int) {
        (supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController.navigate(action)
        idle()
    }

    @Test
    fun guidePlaysTheVoiceAndFindsDevicesOnceLocationIsGranted() {
        var voice: MediaPlayer? = null
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> voice = player }
        val activity = Robolectric.buildActivity(DeviceActivity::class.java).setup().get()
        val guide = activity.shown() as DeviceGuideFragment

        guide.binding.ibVoice.performClick()
        assertTrue(voice!!.isPlaying)
        guide.binding.ibVoice.performClick()
        assertFalse(voice!!.isPlaying)

        guide.binding.btFindDevice.performClick()
        idle()
        assertTrue(activity.shown() is DeviceGuideFragment)
        grantLocation()
        guide.binding.btFindDevice.performClick()
        idle()
        assertTrue(activity.shown() is BleFragment)
    }

    /** Scans, places the robot, connects and reads it, binds it on the server; with no student yet, on to the form. */
    private fun bindTheRobot(activity: DeviceActivity): BleFragment {
        grantLocation()
        activity.navigate(R.id.action_deviceGuideFragment_to_bleFragment)
        val ble = activity.shown() as BleFragment
        val robots = ble.binding.rlBleContainer
        awaitMain { idle(); robots.items.size == 2 }
        (robots.items[1] as View).performClick()
        awaitMain { idle(); SpUtils.getInt("SP_KEY_DEVICE_ID", 0) != 0 }
        return ble
    }

    @Test
    fun scanConnectAndBindTheRobotThenTheStudentForm() {
        val activity = Robolectric.buildActivity(DeviceActivity::class.java).setup().get()
        val ble = bindTheRobot(activity)

        assertEquals(Robot.address, SpUtils.getString("SP_KEY_DEVICE_MAC"))
        assertEquals("Tale-Bot Pro", SpUtils.getString("sp_key_user_device_name"))
        assertEquals("1.0.3", SpUtils.getString("sp_key_device_version"))
        awaitMain { idle(); SpUtils.getString("sp_key_user_device_info").orEmpty().contains(Robot.address) }
        awaitMain { idle(500); activity.shown() is StudentFragment }
        assertTrue(ble.binding.rlBleContainer.items.isNotEmpty())
    }

    @Test
    fun aRobotWhoseStudentExistsGoesToTheMainScreen() {
        val device = server.addDevice(ACCOUNT, "Tale-Bot Pro", Robot.address)
        server.addStudent(device.id, "Mia")
        val activity = Robolectric.buildActivity(DeviceActivity::class.java).setup().get()
        bindTheRobot(activity)

        awaitMain { idle(); activity.isFinishing }
        assertEquals(device.id, SpUtils.getInt("SP_KEY_DEVICE_ID", 0))
        assertEquals("com.obterel.tami.MainActivity", shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun studentFormSavesTheChildOnTheServer() {
        val device = server.addDevice(ACCOUNT, "Tale-Bot Pro", Robot.address)
        SpUtils.put("SP_KEY_DEVICE_ID", device.id)
        val activity = Robolectric.buildActivity(DeviceActivity::class.java).setup().get()
        activity.navigate(R.id.action_deviceGuideFragment_to_bleFragment)
        activity.navigate(R.id.action_bleFragment_to_studentFragment)
        val form = (activity.shown() as StudentFragment).binding

        "Mia 2!".forEach { form.etMobileNumber.append("$it") }
        assertEquals("Mia2", form.etMobileNumber.text.toString())
        assertFalse(form.btLogin.isEnabled)
        form.etBabyBirthday.performClick()
        val picker = ShadowDialog.getLatestDialog()
        pickDate(picker.window!!.decorView, 2018, 5, 1)
        idle()
        assertEquals("2018-06-01", form.etBabyBirthday.text.toString())
        assertTrue(form.btLogin.isEnabled)
        form.flRbGirl.performClick()
        form.btLogin.performClick()

        awaitMain { idle(); activity.isFinishing }
        assertEquals("Mia2", SpUtils.getString("SP_KEY_CHILDREN_NICKNAME"))
        assertEquals("com.obterel.tami.MainActivity", shadowOf(app).nextStartedActivity.component?.className)
    }

    /** Sets the card dialog's date picker and presses its choose button. */
    private fun pickDate(root: View, year: Int, month: Int, day: Int) {
        val views = ArrayList<View>().also { root.findViewsWithText(it, app.getString(android.R.string.ok), View.FIND_VIEWS_WITH_TEXT) }
        var picker: DatePicker? = null
        fun find(v: View) {
            if (v is DatePicker) picker = v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))
        }
        find(root)
        picker!!.updateDate(year, month, day)
        (views.first() as Button).performClick()
    }

    private companion object {
        const val ACCOUNT = "13800000002"
    }
}
