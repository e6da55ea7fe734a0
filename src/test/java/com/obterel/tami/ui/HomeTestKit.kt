package com.obterel.tami.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import com.obterel.architecture.utils.SpUtils
import com.obterel.server.StubServer
import com.obterel.tami.MainActivity
import com.obterel.tami.R
import com.obterel.testing.awaitMain
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The account all home tests sign in with; the robots and children are added under it.
 */
const val ACCOUNT = "13800000002"

/** Signs in with both robots, a child each, stored as the splash stores them; returns their ids. */
fun StubServer.signInWithRobots(): List<Int> {
    SpUtils.put("sp_key_token", signIn(ACCOUNT))
    // Order matters: robots[0] is the home reached by switching, and HomeFragmentTest drops it to
    // leave only the second.
    val robots = listOf("MatataBot", "Tale-Bot Pro").map { addDevice(ACCOUNT, it) }
    addStudent(robots[0].id, "小红")
    addStudent(robots[1].id, "小明")
    SpUtils.put("sp_key_user_device_info", Gson().toJson(robots))
    return robots.map { it.id }
}

/** What the server answers the signed-in account at [path]: the envelope's data. */
fun StubServer.data(path: String): JsonElement {
    // Sends the stored token as a bearer header, so the answer is for the account signed in here.
    // A missing data field becomes JsonNull, never null.
    val connection = URL(url + path).openConnection() as HttpURLConnection
    connection.setRequestProperty("Authorization", "Bearer " + SpUtils.getString("sp_key_token"))
    return JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject["data"] ?: JsonNull.INSTANCE
}

/** MainActivity on the home of [robot]; the settings screens (ui.user) are plain fragments here. */
fun startHome(robot: String): MainActivity {
    // The stored device name decides which robot's home MainActivity opens.
    SpUtils.put("sp_key_user_device_name", robot)
    val controller = Robolectric.buildActivity(MainActivity::class.java)
    // The factory must be set before setup() creates fragments. Settings screens become empty
    // Fragments, so their real classes are never built.
    controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
        override fun instantiate(loader: ClassLoader, name: String): Fragment =
            if (name.startsWith("com.obterel.tami.ui.user.")) Fragment() else super.instantiate(loader, name)
    }
    return controller.setup().get()
}

private val MainActivity.host get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

val MainActivity.nav: NavController get() = host.navController

val MainActivity.current: Fragment? get() = host.childFragmentManager.primaryNavigationFragment

/** The screen on show, once the navigation to it has settled. */
inline fun <reified F : Fragment> MainActivity.screen(): F {
    // Checks the view too: a fragment can be primary before its view exists, and binding needs the
    // view.
    awaitTime { current is F && current!!.view != null }
    return current as F
}

/** Runs the main looper, time included (animations, players), until [condition] holds. */
fun awaitTime(condition: () -> Boolean) = awaitMain {
    // idleFor moves the clock 50 ms per round so delayed posts and animations run. Plain idle()
    // would leave them waiting.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    condition()
}

/** Taps the item at [position] of a list once it is laid out. */
fun RecyclerView.tap(position: Int) {
    // Holders exist only for laid-out rows; tapping before the first layout would hit null.
    awaitTime { findViewHolderForAdapterPosition(position) != null }
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

/** The texts on screen, dialogs and tips included. */
fun Activity.texts(): List<String> {
    fun walk(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { walk(v.getChildAt(it)) }
        else -> emptyList()
    }
    // Runs pending main-thread work first, so text set by just-posted updates is read.
    shadowOf(Looper.getMainLooper()).idle()
    return walk(window.decorView)
}
