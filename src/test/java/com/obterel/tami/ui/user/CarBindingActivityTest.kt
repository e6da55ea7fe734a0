/*
 * Checks the robot-binding list. With two robots on the account, the adapter holds three rows: the
 * two DeviceResp rows in server order, then one more. The first robot's id and MAC are stored as
 * the chosen robot. Each click on the first row's only ImageButton removes one robot and makes the
 * next one chosen. Once none is left, the stored device info is gone, and the same button starts
 * DeviceActivity and finishes the screen.
 */
package com.obterel.tami.ui.user

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.drakeet.multitype.MultiTypeAdapter
import com.obterel.architecture.db.DeviceResp
import com.obterel.architecture.utils.SpUtils
import com.obterel.device.DeviceActivity
import com.obterel.tami.R
import com.obterel.testing.ServerRule
import com.obterel.testing.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CarBindingActivityTest {
    @get:Rule val served = ServerRule()
    private val server = served.server

    @Test
    fun theAccountsRobotsAreListedTheFirstIsChosenAndUnbindingRemovesIt() {
        val first = server.signedIn()!!
        val second = server.addDevice(PHONE, "MatataBot")
        val screen = Robolectric.buildActivity(CarBindingActivity::class.java).setup().get()
        val list = screen.binding.recyclerView
        // Reads the rows from the MultiTypeAdapter's items, which are what the activity has
        // submitted, not what is laid out.
        fun rows(): List<Any> = (list.adapter as MultiTypeAdapter).items
        fun firstRow(): View {
            // The list is measured and laid out at 1000 by 200 before each read, so that child 0
            // exists for the current rows.
            list.measure(0, 0)
            list.layout(0, 0, 1000, 200)
            return list.getChildAt(0)
        }
        // Two robots plus one extra row make three; the wait covers the fetch from the stub
        // server.
        awaitMain { rows().size == 3 }
        assertEquals(listOf(first.id, second.id), rows().take(2).map { (it as DeviceResp).id })
        // The row text is the robot's name and uuid joined by a space.
        assertEquals("Tale-Bot Pro ${first.uuid}", firstRow().all<TextView>().single().text.toString())
        assertEquals(first.id, SpUtils.getInt("SP_KEY_DEVICE_ID", 0))
        assertEquals(first.macAddress, SpUtils.getString("SP_KEY_DEVICE_MAC"))

        firstRow().all<ImageButton>().single().performClick()
        awaitMain { rows().size == 2 }
        assertEquals("MatataBot ${second.uuid}", firstRow().all<TextView>().single().text.toString())
        assertEquals(second.id, SpUtils.getInt("SP_KEY_DEVICE_ID", 0))

        firstRow().all<ImageButton>().single().performClick()
        awaitMain { rows().size == 1 }
        // With only one row left, the stored device info is removed, which the null default shows.
        assertNull(SpUtils.getString("sp_key_user_device_info", null))

        // With no robot left, the same first-row button leads to DeviceActivity instead of
        // unbinding.
        firstRow().all<ImageButton>().single().performClick()
        assertEquals(DeviceActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertTrue(screen.isFinishing)
    }
}
