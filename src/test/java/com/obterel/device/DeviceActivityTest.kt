/*
 * Runs the device-setup activity under Robolectric against the ServerRule server and clicks
 * through its navigation-hosted screens: the guide, the Bluetooth scan list, the upgrade route,
 * the student form, and a children form hosted on its own. setUp signs ACCOUNT in and stores the
 * token before any activity is built, resets Robot and marks the default adapter enabled; tearDown
 * resets Robot again so one test's Robot changes do not reach the next. Work that finishes later
 * is waited out with awaitMain on a block that idles the main looper and then tests a condition.
 * Outcomes are read from SpUtils keys, the current navigation fragment, the local databases and
 * the next activity the shadow application recorded.
 */
package com.obterel.device

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import android.widget.Button
import android.widget.DatePicker
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import cn.com.heaton.blelibrary.ble.Robot
import com.kongzue.dialogx.dialogs.WaitDialog
import com.obterel.architecture.db.ChildrenDB
import com.obterel.architecture.db.TamiDB
import com.obterel.architecture.utils.SpUtils
import com.obterel.device.ui.BleFragment
import com.obterel.device.ui.ChildrenFragment
import com.obterel.device.ui.DeviceGuideFragment
import com.obterel.device.ui.StudentFragment
import com.obterel.testing.ServerRule
import com.obterel.testing.awaitMain
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class DeviceActivityTest {
    @get:Rule val served = ServerRule()
    private val server = served.server
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // serverErrorsAreShown overwrites this same key with "expired" to make later server calls
        // fail.
        SpUtils.put("sp_key_token", server.signIn(ACCOUNT))
        Robot.reset()
        // Each test starts with the shadowed default adapter reporting Bluetooth enabled.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
    }

    @After
    fun tearDown() {
        Robot.reset()
    }

    /**
     * Background location is granted along with fine and coarse; the guide test shows Find device
     * staying on the guide until this runs.
     */
    private fun grantLocation() = shadowOf(app).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION
    )

    /**
     * Advances the main looper clock by ms and runs what falls due within it; delayed steps use
     * larger values, such as idle(500) before the student form and idle(3000) on the upgrade
     * route.
     */
    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * The nav host's primary navigation fragment is the current destination's fragment; it may be
     * null before a navigation has settled.
     */
    private fun DeviceActivity.shown(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    private fun DeviceActivity.navigate(action: Int) {
        (supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController.navigate(action)
        // The idle lets the fragment transaction run, so shown() right after returns the new
        // destination.
        idle()
    }

    @Test
    fun guidePlaysTheVoiceAndFindsDevicesOnceLocationIsGranted() {
        var voice: MediaPlayer? = null
        // Every media source reports a 100 ms duration with no preparation delay, so the voice
        // player is ready as soon as it is created.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        // Keeps the player the guide creates so its playing state can be checked after each tap.
        ShadowMediaPlayer.setCreateListener { player, _ -> voice = player }
        val activity = Robolectric.buildActivity(DeviceActivity::class.java).setup().get()
        val guide = activity.shown() as DeviceGuideFragment

        // One tap starts the voice and a second tap pauses it.
        guide.binding.ibVoice.performClick()
        assertTrue(voice!!.isPlaying)
        guide.binding.ibVoice.performClick()
        assertFalse(voice!!.isPlaying)

        // Without location granted the tap leaves the guide in place.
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
        // Two items means the Bluetooth icon at index 0 plus one listed robot at index 1; the
        // restart test shows the icon alone once scanning stops.
        awaitMain { idle(); robots.items.size == 2 }
        (robots.items[1] as View).performClick()
        // SP_KEY_DEVICE_ID read with default 0 turns nonzero only once the server bind has stored
        // an id.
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
        // The stored device info is a string; it counts as saved once it contains the robot's
        // address.
        awaitMain { idle(); SpUtils.getString("sp_key_user_device_info").orEmpty().contains(Robot.address) }
        // Polls with 500 ms steps because the move to the student form comes after a delay.
        awaitMain { idle(500); activity.shown() is StudentFragment }
        // The scan list keeps its entries after navigating away.
        assertTrue(ble.binding.rlBleContainer.items.isNotEmpty())
    }

    @Test
    fun aFailedConnectionEndsTheLoadingAndTheScanStopsAndStartsAgain() {
        grantLocation()
        val activity = Robolectric.buildActivity(DeviceActivity::class.java).setup().get()
        activity.navigate(R.id.action_deviceGuideFragment_to_bleFragment)
        val scan = (activity.shown() as BleFragment).binding
        val robots = scan.rlBleContainer
        awaitMain { idle(); robots.items.size == 2 }
        // Robot.address is changed after the robot is already listed; the test then only waits for
        // the loading dialog to end.
        Robot.address = "C4:4F:33:12:AB:02"
        (robots.items[1] as View).performClick()
        // != true also holds when WaitDialog has no instance at all.
        awaitMain { idle(); WaitDialog.getInstance()?.isShow != true }

        // The first icon tap stops the scan and empties the list down to the icon; the second
        // starts it again until the robot is back at index 1.
        scan.ivBluetooth.performClick()
        assertEquals(listOf(scan.ivBluetooth), robots.items)
        scan.ivBluetooth.performClick()
        awaitMain { idle(); robots.items.size == 2 }
    }

    @Test
    fun anAccountOfType1GoesToTheUpgradeOncePerTapAndBack() {
        // Account type 1 is stored before the activity exists, so the scan screen sees it from the
        // start.
        SpUtils.put("sp_key_user_info_type", 1)
        grantLocation()
        val activity = Robolectric.buildActivity(DeviceActivity::class.java).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController
        var upgrades = 0
        // Counts every arrival at the upgrade destination, so a double navigation from one tap
        // would show up as an extra count.
        nav.addOnDestinationChangedListener { _, destination, _ -> if (destination.id == R.id.deviceUpgradeFragment) upgrades++ }
        activity.navigate(R.id.action_deviceGuideFragment_to_bleFragment)
        // Each round reads the list again because popping back rebuilds the scan fragment and its
        // binding.
        for (tap in 1..2) {
            val robots = (activity.shown() as BleFragment).binding.rlBleContainer
            awaitMain { idle(); robots.items.size == 2 }
            (robots.items[1] as View).performClick()
            awaitMain { idle(); upgrades == tap }
            // Three seconds of looper time let any delayed second navigation happen before popping
            // back.
            idle(3000)
            nav.popBackStack()
            idle()
        }
        // Exactly two upgrades for two taps, one per tap.
        assertEquals(2, upgrades)
        // The robot's MAC is stored even though this route goes to the upgrade screen.
        assertEquals(Robot.address, SpUtils.getString("SP_KEY_DEVICE_MAC"))
    }

    @Test
    fun aRobotWhoseStudentExistsGoesToTheMainScreen() {
        // The server already holds this device with a student, so after the bind the app finishes
        // instead of showing the form.
        val device = server.addDevice(ACCOUNT, "Tale-Bot Pro", Robot.address)
        server.addStudent(device.id, "Mia")
        val activity = Robolectric.buildActivity(DeviceActivity::class.java).setup().get()
        bindTheRobot(activity)

        awaitMain { idle(); activity.isFinishing }
        // The stored id is the one the server issued for the existing device.
        assertEquals(device.id, SpUtils.getInt("SP_KEY_DEVICE_ID", 0))
        assertEquals("com.obterel.tami.MainActivity", shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun studentFormSavesTheChildOnTheServer() {
        val device = server.addDevice(ACCOUNT, "Tale-Bot Pro", Robot.address)
        // With a device id already stored, the form can be reached by navigating straight past the
        // scan.
        SpUtils.put("SP_KEY_DEVICE_ID", device.id)
        val activity = Robolectric.buildActivity(DeviceActivity::class.java).setup().get()
        activity.navigate(R.id.action_deviceGuideFragment_to_bleFragment)
        activity.navigate(R.id.action_bleFragment_to_studentFragment)
        val form = (activity.shown() as StudentFragment).binding

        form.etBabyBirthday.performClick()
        // DatePicker months run from 0, so month 5 is June, giving "2018-06-01" below.
        pickDate(2018, 5, 1)
        assertEquals("2018-06-01", form.etBabyBirthday.text.toString())
        // The birthday alone does not enable saving; the nickname is still empty.
        assertFalse(form.btLogin.isEnabled)
        "Mia 2!".forEach { form.etMobileNumber.append("$it") }
        // Appending "Mia 2!" one character at a time leaves "Mia2", so the space and the "!" are
        // dropped as typed.
        assertEquals("Mia2", form.etMobileNumber.text.toString())
        assertTrue(form.btLogin.isEnabled)
        // Left as shown: the boy option.
        assertTrue(form.ivRadiobutton.isSelected)
        form.btLogin.performClick()

        awaitMain { idle(); activity.isFinishing }
        assertEquals("Mia2", SpUtils.getString("SP_KEY_CHILDREN_NICKNAME"))
        // Opens the Room database's raw SQLite handle for a direct query.
        val db = TamiDB.get(app).openHelper.writableDatabase
        // Runs the query on Dispatchers.IO and polls until the Mia2 row exists with gender 1.
        awaitMain { runBlocking(Dispatchers.IO) { db.query("select gender from mt_student where nickname = 'Mia2'").use { it.moveToFirst() && it.getInt(0) == 1 } } }
        assertEquals("com.obterel.tami.MainActivity", shadowOf(app).nextStartedActivity.component?.className)
    }

    /** Sets the card dialog's date picker and presses its choose button. */
    private fun pickDate(year: Int, month: Int, day: Int) {
        // The card dialog is the latest one Robolectric's ShadowDialog recorded; its decor view is
        // the root to search.
        val root = ShadowDialog.getLatestDialog().window!!.decorView as ViewGroup
        // Flattens the tree depth first, the root included.
        fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
        // single() fails the test if the dialog has no DatePicker or more than one.
        views(root).filterIsInstance<DatePicker>().single().updateDate(year, month, day)
        // The choose button is the first Button whose text equals the platform's OK string.
        views(root).filterIsInstance<Button>().first { it.text == app.getString(android.R.string.ok) }.performClick()
        idle()
    }

    @Test
    fun childrenFormSavedWithBindChildren() {
        val device = server.addDevice(ACCOUNT, "MatataBot")
        SpUtils.put("SP_KEY_DEVICE_ID", device.id)
        // ChildrenFragment is hosted in a plain AppCompatActivity, not DeviceActivity, so only the
        // fragment's own code can finish it.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val children = ChildrenFragment()
        // commitNow creates the view at once, so binding is ready on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, children).commitNow()
        val form = children.binding

        form.secondEditText.setText("Leo")
        form.firstEditText.performClick()
        // Month 0 is January, so the birthday is 2017-01-15.
        pickDate(2017, 0, 15)
        // Left as shown: the first option, gender 1.
        assertTrue(form.secondImageButton.isSelected)
        form.materialButton.performClick()

        awaitMain { idle(); activity.isFinishing }
        assertEquals("Leo", SpUtils.getString("SP_KEY_CHILDREN_NICKNAME"))
        // Children go to ChildrenDB's mt_children table, not TamiDB's mt_student.
        val db = ChildrenDB.get(app).openHelper.writableDatabase
        awaitMain { runBlocking(Dispatchers.IO) { db.query("select gender from mt_children where nickname = 'Leo'").use { it.moveToFirst() && it.getInt(0) == 1 } } }
        assertEquals("com.obterel.tami.MainActivity", shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun serverErrorsAreShown() {
        val activity = Robolectric.buildActivity(DeviceActivity::class.java).setup().get()
        // The token is spoiled after the activity is built, so only the later server calls carry
        // "expired".
        SpUtils.put("sp_key_token", "expired")
        grantLocation()
        activity.navigate(R.id.action_deviceGuideFragment_to_bleFragment)
        val robots = (activity.shown() as BleFragment).binding.rlBleContainer
        awaitMain { idle(); robots.items.size == 2 }
        (robots.items[1] as View).performClick()
        // Waits for the WaitDialog to switch to its error type.
        awaitMain { idle(); WaitDialog.getType() == WaitDialog.TYPE.ERROR.ordinal }
        // With the bind refused, the device id stays at its default 0.
        assertEquals(0, SpUtils.getInt("SP_KEY_DEVICE_ID", 0))
        WaitDialog.dismiss()

        // Connecting again reads the serial anew; the bind then goes on to the student form.
        SpUtils.put("sp_key_token", server.signIn(ACCOUNT))
        (robots.items[1] as View).performClick()
        // Checks the uuid field of the stored JSON equals Robot.serial, which shows the second
        // connection stored the serial.
        awaitMain { idle(); SpUtils.getString("sp_key_user_device_info").orEmpty().contains("\"uuid\":\"${Robot.serial}\"") }
        awaitMain { idle(500); activity.shown() is StudentFragment }
        // Spoiled again so that saving the student form fails on the server.
        SpUtils.put("sp_key_token", "expired")
        val form = (activity.shown() as StudentFragment).binding
        form.etMobileNumber.setText("Mia")
        form.etBabyBirthday.performClick()
        pickDate(2018, 5, 1)
        idle()
        form.btLogin.performClick()
        awaitMain { idle(); WaitDialog.getType() == WaitDialog.TYPE.ERROR.ordinal }
        // A failed save shows the error and keeps the activity open.
        assertFalse(activity.isFinishing)
    }

    private companion object {
        /**
         * ACCOUNT is signed in by setUp and owns the devices the tests add on the server.
         */
        const val ACCOUNT = "13800000002"
    }
}
