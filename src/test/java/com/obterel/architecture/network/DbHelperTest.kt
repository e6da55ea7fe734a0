/*
 * Checks that DbHelper stores, reads and deletes devices, students, children and user records in
 * Room. Each write is followed by awaitMain polling until a query sees the change, and every query
 * runs through query on Dispatchers.IO. The children table is checked with raw SQL through
 * ChildrenDB's open helper.
 */
package com.obterel.architecture.network

import com.obterel.architecture.db.ChildrenDB
import com.obterel.architecture.db.ChildrenResp
import com.obterel.architecture.db.DeviceResp
import com.obterel.architecture.db.LoginResp
import com.obterel.architecture.db.StudentResp
import com.obterel.architecture.utils.AppHelper
import com.obterel.testing.awaitMain
import java.sql.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DbHelperTest {

    /** Room refuses queries on the main thread, as the app's callers know. */
    private fun <T> query(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @Test
    fun devicesStudentsAndChildrenAreStoredAndCleared() {
        AppHelper.init(RuntimeEnvironment.getApplication())
        DbHelper.insertDevice(listOf(DeviceResp(1, "MatataBot", "bot", 7, "u1", "AA"), DeviceResp(2, "Tale-Bot", "", 7, "u2", "BB")))
        awaitMain { query { DbHelper.getDeviceInfo().size } == 2 }
        assertEquals("AA", query { DbHelper.getDeviceInfo("u1") }?.macAddress)
        // getLastDeviceInfo gives the device inserted last, id 2, not the first one.
        assertEquals(2, query { DbHelper.getLastDeviceInfo() }?.id)

        val birthday = Date.valueOf("2016-05-04")
        DbHelper.insertAccount(StudentResp(3, 7, "", "Ann", birthday, 1, 1))
        awaitMain { query { DbHelper.getStudentInfo(3) } != null }
        // The birthday comes back as an equal java.sql.Date after the round trip.
        assertEquals(birthday, query { DbHelper.getStudentInfo(3) }?.birthday)

        DbHelper.insertChildren(ChildrenResp(4, 7, "", "Bo", birthday, 0, 2))
        // The children row is read through the open helper's readable database, which also shows
        // how the birthday column is stored.
        val children = ChildrenDB.get(AppHelper.mContext).openHelper.readableDatabase
        awaitMain { query { children.query("select birthday from mt_children where id = 4").use { it.moveToFirst() } } }
        // The birthday is stored as yyyy-MM-dd text.
        assertEquals("2016-05-04", query { children.query("select birthday from mt_children").use { it.moveToFirst(); it.getString(0) } })

        DbHelper.insertUserInfo(LoginResp(null, "13800000001", true, 5, "Ann", 1, null, null, 0))
        awaitMain { query { DbHelper.getUserInfo("13800000001") } != null }

        DbHelper.clearDevice()
        DbHelper.deleteStudentInfo(3)
        DbHelper.deleteUserInfo("13800000001")
        // One poll waits until all three deletions are visible before the final null check.
        awaitMain { query { DbHelper.getDeviceInfo().isEmpty() && DbHelper.getStudentInfo(3) == null && DbHelper.getUserInfo("13800000001") == null } }
        assertNull(query { DbHelper.getLastDeviceInfo() })
    }
}
