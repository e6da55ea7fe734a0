/*
 * Checks that MainActivity's starting destination follows the robot name stored under
 * sp_key_user_device_name. Each startDestination() call builds a new activity, so it reads
 * whatever name was stored just before.
 */
package com.obterel.tami

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import com.obterel.architecture.utils.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /** The destination MainActivity starts on; plain fragments stand in for the home screens. */
    private fun startDestination(): Int {
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        // Set before setup() so every fragment under com.obterel. is built as a plain Fragment,
        // while others such as NavHostFragment are built normally.
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(loader: ClassLoader, name: String): Fragment =
                if (name.startsWith("com.obterel.")) Fragment() else super.instantiate(loader, name)
        }
        val activity = controller.setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The id of the destination the controller settled on after setup.
        return host.navController.currentDestination!!.id
    }

    @Test
    fun startsOnTheHomeOfTheStoredRobot() {
        SpUtils.put("sp_key_user_device_name", "MatataBot")
        assertEquals(R.id.Mata_device_fragment, startDestination())
        SpUtils.put("sp_key_user_device_name", "Tale-Bot Pro")
        assertEquals(R.id.bucket_ANIMATE_fragment, startDestination())
        // Starting on the Tale-Bot Pro home also stores that name under sp_key_page_type.
        assertEquals("Tale-Bot Pro", SpUtils.getString("sp_key_page_type"))
    }
}
