/*
 * Tests of the two robot home screens in MainActivity: MainFragment for Tale-Bot Pro, and
 * HomeFragment for MatataBot, reached by tapping lottieView4. After signInWithRobots, each home
 * waits for its child's name and a course pack list, whose items courses() casts to CourseResp.
 * Further tests follow the home's buttons to the scanner, the parent lock and a community web
 * page, then cover a locked pack, a refused camera and a stored device list that lacks a robot.
 */
package com.obterel.tami.ui

import android.Manifest
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.google.gson.Gson
import com.obterel.architecture.db.CourseResp
import com.obterel.architecture.utils.SpUtils
import com.obterel.device.DeviceActivity
import com.obterel.tami.R
import com.obterel.testing.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @get:Rule val served = ServerRule()
    private val server = served.server
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        server.signInWithRobots()
    }

    /**
     * Throws ClassCastException if the adapter holds any item that is not a CourseResp.
     */
    private fun RecyclerView.courses() = (adapter as MultiTypeAdapter).items.map { it as CourseResp }

    @Test
    fun eachHomeShowsItsChildAndCoursePacksAndTheRobotSwitchesHomes() {
        val main = startHome("Tale-Bot Pro")
        val taleBot = main.screen<MainFragment>().binding
        awaitTime { taleBot.nameText.text == "小明" && taleBot.listView.adapter!!.itemCount == 3 }
        // Three packs, compared in list order by id.
        assertEquals(listOf(3, 4, 0), taleBot.listView.courses().map { it.id })

        taleBot.lottieView4.performClick()
        awaitTime { main.nav.currentDestination?.id == R.id.Mata_device_fragment }
        val matata = main.screen<HomeFragment>().binding
        awaitTime { matata.titleText.text == "小红" && matata.recyclerView.adapter!!.itemCount == 3 }
        assertEquals(listOf(1, 2, 0), matata.recyclerView.courses().map { it.id })
    }

    @Test
    fun scannerWithTheCameraParentGateAndWebLinks() {
        // With the camera granted, settingsButton goes straight to scanFragment instead of asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val main = startHome("Tale-Bot Pro")
        val home = main.screen<MainFragment>().binding
        home.settingsButton.performClick()
        awaitTime { main.nav.currentDestination?.id == R.id.scanFragment }
        // After each pop, screen() waits until MainFragment is current with a view again before
        // its binding is used.
        main.nav.popBackStack()

        main.screen<MainFragment>().binding.ivUserAvatar.performClick()
        awaitTime { main.nav.currentDestination?.id == R.id.unLockFragment }

        main.nav.popBackStack()
        main.screen<MainFragment>().binding.backButton.performClick()
        val page = shadowOf(app).nextStartedActivity
        assertEquals(X5VerticalWebViewActivity::class.java.name, page.component?.className)
        val token = SpUtils.getString("sp_key_token")
        // The page URL carries the stored token as its query parameter.
        assertEquals("https://h5.community.example?token=$token", page.getStringExtra("url"))

        main.screen<MainFragment>().binding.lottieView4.performClick()
        // The scan button is found by id in HomeFragment's layout, since its binding is not used
        // for it.
        main.screen<HomeFragment>().binding.root.findViewById<View>(R.id.scan_button).performClick()
        awaitTime { main.nav.currentDestination?.id == R.id.scanFragment }
    }

    @Test
    fun lockedPacksADeniedCameraAndAMissingRobotKeepTheHome() {
        // Caches the server's device list minus its first entry, so one robot is missing locally;
        // tapping lottieView4 then opens DeviceActivity and the home stays on
        // bucket_ANIMATE_fragment.
        SpUtils.put("sp_key_user_device_info", Gson().toJson(server.data("v1/device/getDeviceInfo").asJsonArray.drop(1)))
        val main = startHome("Tale-Bot Pro")
        val home = main.screen<MainFragment>().binding
        awaitTime { home.listView.adapter!!.itemCount == 3 }
        // The pack at position 1 is locked, so tapping it shows the app_lesson_locked text.
        home.listView.tap(1)
        assertTrue(main.getString(R.string.app_lesson_locked) in main.texts())

        home.settingsButton.performClick()
        // The camera is not granted in this test, so the scanner button shows the denied message.
        assertTrue(main.getString(R.string.permission_denied_camera) in main.texts())

        home.lottieView4.performClick()
        assertEquals(DeviceActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertEquals(R.id.bucket_ANIMATE_fragment, main.nav.currentDestination?.id)
    }
}
