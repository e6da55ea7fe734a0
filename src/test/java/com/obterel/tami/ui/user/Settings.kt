package com.obterel.tami.ui.user

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import cn.com.heaton.blelibrary.ble.Robot
import com.google.gson.Gson
import com.obterel.architecture.utils.SpUtils
import com.obterel.server.StubServer
import com.obterel.tami.MainActivity
import com.obterel.tami.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The account that every test signs in with.
 */
const val PHONE = "13800000001"

/**
 * Runs everything due now on the main looper, without moving its clock.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** What the app keeps after signing in, with one robot or none (as the splash stores it), on the stand-in server. */
fun StubServer.signedIn(robot: String? = "Tale-Bot Pro"): StubServer.Device? {
    SpUtils.put("sp_key_token", signIn(PHONE))
    // The robot is registered at Robot.address, so the stored MAC matches the robot that answers.
    val device = robot?.let { addDevice(PHONE, it, Robot.address) }
    // With no robot, an empty JSON list is stored rather than nothing.
    SpUtils.put("sp_key_user_device_info", Gson().toJson(listOfNotNull(device)))
    // Both names are empty when there is no robot.
    SpUtils.put("sp_key_page_type", robot.orEmpty())
    SpUtils.put("sp_key_user_device_name", robot.orEmpty())
    SpUtils.put("SP_KEY_DEVICE_MAC", device?.macAddress.orEmpty())
    return device
}

/** The settings pane shown in PersonFragment's container. */
inline fun <reified T : Fragment> MainActivity.pane(): T =
    screen<PersonFragment>().childFragmentManager.findFragmentById(R.id.container) as T

/** MainActivity on its graph, gone on to [destination]; the robots' home screens stand aside as plain fragments. */
fun openMain(destination: Int): MainActivity {
    val controller = Robolectric.buildActivity(MainActivity::class.java)
    // The factory has to be set before setup(), which creates the nav graph's fragments.
    controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
        override fun instantiate(loader: ClassLoader, name: String): Fragment =
            if (name.endsWith(".ui.HomeFragment") || name.endsWith(".ui.MainFragment")) Fragment() else super.instantiate(loader, name)
    }
    val main = controller.setup().get()
    main.host().navController.navigate(destination)
    // The navigation transaction commits only when the looper runs.
    idle()
    return main
}

fun MainActivity.host() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

/**
 * The primary navigation fragment is the destination the graph is showing.
 */
inline fun <reified T : Fragment> MainActivity.screen(): T = host().childFragmentManager.primaryNavigationFragment as T

/** The views in this view's tree. */
fun android.view.View.tree(): List<android.view.View> =
    listOf(this) + ((this as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).tree() } } ?: emptyList())

/** The views of type [T] in this view's tree. */
inline fun <reified T : android.view.View> android.view.View.all(): List<T> = tree().filterIsInstance<T>()

/** Whether a text (a tip, a toast of DialogX's, a label) shows in the activity's window. */
fun android.app.Activity.shows(text: String): Boolean {
    // A tip or toast that has just been posted is attached only after the looper runs.
    idle()
    return window.decorView.all<android.widget.TextView>().any { it.text.toString() == text }
}
