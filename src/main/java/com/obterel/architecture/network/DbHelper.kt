/*
 * Keeps the app's local database access behind one object. Inserts, deletes and clears are
 * launched on GlobalScope with Dispatchers.IO and return before the work is done. Reads and
 * updateUserInfo run on the caller's thread and return the DAO result directly. Every call opens
 * the database through TamiDB.get or ChildrenDB.get with AppHelper.mContext, so that context must
 * be set before any method here runs. Because writes are fire-and-forget, a read made just after
 * an insert or delete may not yet see the change.
 */
package com.obterel.architecture.network

import androidx.lifecycle.LiveData
import com.obterel.architecture.db.ChildrenDB
import com.obterel.architecture.db.ChildrenResp
import com.obterel.architecture.db.DeviceResp
import com.obterel.architecture.db.LoginResp
import com.obterel.architecture.db.StudentResp
import com.obterel.architecture.db.TamiDB
import com.obterel.architecture.db.TokenResp
import com.obterel.architecture.utils.AppHelper
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object DbHelper {

    @JvmStatic
    fun getStudentInfo(id: Int): StudentResp? {
        return TamiDB.get(AppHelper.mContext).getStudentDao().queryStudent(id)
    }

    @DelicateCoroutinesApi
    fun clearAccount() {
        // Removes only the student rows. Tokens, users and devices stay, unlike with clearAll.
        GlobalScope.launch(Dispatchers.IO) {
            TamiDB.get(AppHelper.mContext).getStudentDao().deleteAllStudent()
        }
    }

    fun clearAll() {
        // Wipes every table of TamiDB but leaves ChildrenDB untouched, so children stored by
        // insertChildren survive this call.
        GlobalScope.launch(Dispatchers.IO) {
            TamiDB.get(AppHelper.mContext).clearAllTables()
        }
    }

    fun clearDevice() {
        // Makes the same DAO call as deleteDevice.
        GlobalScope.launch(Dispatchers.IO) {
            TamiDB.get(AppHelper.mContext).getDeviceDao().deleteAllDevice()
        }
    }

    @DelicateCoroutinesApi
    fun clearToken() {
        // Makes the same DAO call as deleteToken.
        GlobalScope.launch(Dispatchers.IO) {
            TamiDB.get(AppHelper.mContext).getTokenDao().deleteAllToken()
        }
    }

    @DelicateCoroutinesApi
    fun clearUser() {
        // Makes the same DAO call as deleteAllUserInfo.
        GlobalScope.launch(Dispatchers.IO) {
            TamiDB.get(AppHelper.mContext).getUserDao().deleteAllUser()
        }
    }

    fun deleteAllUserInfo() {
        GlobalScope.launch(Dispatchers.IO) {
            TamiDB.get(AppHelper.mContext).getUserDao().deleteAllUser()
        }
    }

    fun deleteDevice() {
        GlobalScope.launch(Dispatchers.IO) {
            TamiDB.get(AppHelper.mContext).getDeviceDao().deleteAllDevice()
        }
    }

    fun deleteStudentInfo(id: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            // Looks the student up first so that deleteStudent receives the stored row. An id with
            // no row leaves the table unchanged.
            val studentInfo = getStudentInfo(id)
            if (null != studentInfo) {
                TamiDB.get(AppHelper.mContext).getStudentDao().deleteStudent(studentInfo)
            }
        }
    }

    fun deleteToken() {
        GlobalScope.launch(Dispatchers.IO) {
            TamiDB.get(AppHelper.mContext).getTokenDao().deleteAllToken()
        }
    }

    fun deleteUserInfo(mobile: String) {
        GlobalScope.launch(Dispatchers.IO) {
            // A mobile that no stored user has is a no-op.
            val userInfo: LoginResp? = getUserInfo(mobile)
            if (null != userInfo) {
                TamiDB.get(AppHelper.mContext).getUserDao().deleteUser(userInfo)
            }
        }
    }

    /**
     * Returns a single device by uuid and blocks the caller until the query returns.
     */
    fun getDeviceInfo(uuid: String): DeviceResp? {
        return TamiDB.get(AppHelper.mContext).getDeviceDao().queryDevice(uuid)
    }

    /**
     * This no-argument overload returns every stored device, and an empty list when there are
     * none.
     */
    fun getDeviceInfo(): List<DeviceResp> {
        return TamiDB.get(AppHelper.mContext).getDeviceDao().queryAllDevice()
    }

    /**
     * Returns null when the DAO finds no row, so callers must handle a missing device.
     */
    fun getLastDeviceInfo(): DeviceResp? {
        return TamiDB.get(AppHelper.mContext).getDeviceDao().queryDeviceByLast()
    }

    /**
     * The LiveData variants don't block: they hand back an observable that emits query results to
     * its observers.
     */
    fun getLiveDeviceInfo(uuid: String): LiveData<DeviceResp> {
        return TamiDB.get(AppHelper.mContext).getDeviceDao().queryLiveDevice(uuid)
    }

    fun getLiveTokenInfo(accessToken: String): LiveData<TokenResp> {
        return TamiDB.get(AppHelper.mContext).getTokenDao().queryLiveToken(accessToken)
    }

    fun getLiveUserInfo(mobile: String = ""): LiveData<LoginResp> {
        return TamiDB.get(AppHelper.mContext).getUserDao().queryLiveUser(mobile)
    }

    fun getTokenInfo(accessToken: String): TokenResp? {
        return TamiDB.get(AppHelper.mContext).getTokenDao().queryToken(accessToken)
    }

    fun getUserInfo(mobile: String = ""): LoginResp? {
        return TamiDB.get(AppHelper.mContext).getUserDao().queryUser(mobile)
    }

    fun insertAccount(studentResp: StudentResp) {
        GlobalScope.launch(Dispatchers.IO) {
            TamiDB.get(AppHelper.mContext).getStudentDao().insertStudent(studentResp)
        }
    }

    /**
     * Children live in their own database, ChildrenDB.
     */
    fun insertChildren(children: ChildrenResp) {
        GlobalScope.launch(Dispatchers.IO) {
            ChildrenDB.get(AppHelper.mContext).childrenDao.insertChildren(children)
        }
    }

    fun insertDevice(device: DeviceResp) {
        GlobalScope.launch(Dispatchers.IO) {
            TamiDB.get(AppHelper.mContext).getDeviceDao().insertDevice(device)
        }
    }

    /**
     * This overload writes the whole list in a single DAO call inside one coroutine.
     */
    fun insertDevice(devices: List<DeviceResp>) {
        GlobalScope.launch(Dispatchers.IO) {
            TamiDB.get(AppHelper.mContext).getDeviceDao().insertDevices(devices)
        }
    }

    fun insertToken(token: TokenResp) {
        GlobalScope.launch(Dispatchers.IO) {
            TamiDB.get(AppHelper.mContext).getTokenDao().insertToken(token)
        }
    }

    fun insertUserInfo(user: LoginResp) {
        GlobalScope.launch(Dispatchers.IO) {
            TamiDB.get(AppHelper.mContext).getUserDao().insertUser(user)
        }
    }

    fun updateUserInfo(info: LoginResp) {
        // Unlike the other writes, this update runs synchronously on the caller's thread and has
        // finished when the method returns.
        TamiDB.get(AppHelper.mContext).getUserDao().updateUser(info)
    }
}
