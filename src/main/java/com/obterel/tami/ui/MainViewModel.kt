/*
 * Holds user, course-pack, student and course-colour results for the UI in live data holders, and
 * fills them from HomeRepository inside viewModelScope coroutines. Three methods read a JSON
 * device list stored under "sp_key_user_device_info", parse it with Gson and find the first entry
 * matching a name. One returns its uuid, one reports whether it exists, and one sends its id to
 * request student info. navigate works out a colour from a bitmap off the main thread and posts
 * the updated course.
 */
package com.obterel.tami.ui

import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.palette.graphics.Palette
import com.google.gson.Gson
import com.obterel.architecture.base.BaseViewModel
import com.obterel.architecture.db.CourseResp
import com.obterel.architecture.db.DeviceResp
import com.obterel.architecture.db.StudentResp
import com.obterel.architecture.network.net.StateLiveData
import com.obterel.architecture.support.SingleLiveData
import com.obterel.architecture.utils.SpUtils
import com.obterel.tami.data.HomeRepository
import com.obterel.tami.data.model.DeviceId
import com.obterel.tami.data.model.UserVO
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainViewModel(private val homeRepository: HomeRepository) : BaseViewModel() {

    val userInfoLiveData = MutableLiveData<UserVO>()

    /**
     * Not set in this class; it is handed to homeRepository.getCoursePack.
     */
    val courseLiveData = StateLiveData<List<CourseResp>>()

    val colorLiveData = SingleLiveData<CourseResp>(false)

    val studentLiveData = StateLiveData<StudentResp>()

    /**
     * Returns an empty string when nothing is stored or when no device is named exactly
     * "MatataBot".
     */
    fun getDeviceSn(): String {
        val deviceInfo = SpUtils.getString("sp_key_user_device_info", "")
        return if (deviceInfo.isNullOrEmpty()) {
            ""
        } else {
            val type = object : TypeToken<List<DeviceResp>>() {}.type
            val deviceList = Gson().fromJson<List<DeviceResp>>(deviceInfo, type)
            // indexOfFirst gives -1 when nothing matches, which the index >= 0 check turns into
            // "".
            val index = deviceList.indexOfFirst { it.name == "MatataBot" }
            if (index >= 0) deviceList[index].uuid else ""
        }
    }

    fun getCoursePack(deviceName: String) {
        // Runs on viewModelScope's default dispatcher, unlike the methods that switch to
        // Dispatchers.IO.
        viewModelScope.launch {
            homeRepository.getCoursePack(deviceName, courseLiveData)
        }
    }

    /**
     * The name comparison is exact and case-sensitive, and a missing or empty preference gives
     * false.
     */
    fun checkDevice(deviceType: String): Boolean {
        val deviceInfo = SpUtils.getString("sp_key_user_device_info", "")
        if (deviceInfo.isNullOrEmpty()) {
            return false
        } else {
            val type = object : TypeToken<List<DeviceResp>>() {}.type
            val deviceList = Gson().fromJson<List<DeviceResp>>(deviceInfo, type)
            val index = deviceList.indexOfFirst { it.name == deviceType }
            return index >= 0
        }
    }

    fun getUserInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            homeRepository.getUserInfo(userInfoLiveData)
        }
    }

    fun navigate(backgroundColor: Bitmap, data: CourseResp) {
        viewModelScope.launch(Dispatchers.IO) {
            // Take the vibrant colour of the bitmap as the course's background colour
            val palette = Palette.Builder(backgroundColor).generate()
            // If the palette has no vibrant swatch, the stored colour is Color.TRANSPARENT (0).
            val color = palette.getVibrantColor(Color.TRANSPARENT)
            // This changes the CourseResp object that was passed in, so the caller's reference
            // sees the new colour too.
            data.backgroundColor = color
            // postValue is used because this coroutine runs on an IO thread, not the main thread.
            colorLiveData.postValue(data)
        }
    }

    fun queryStudent(deviceType: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val deviceInfo = SpUtils.getString("sp_key_user_device_info", "")
            // With no stored device list, nothing is requested and studentLiveData keeps its previous
            // value.
            if (deviceInfo.isNullOrEmpty()) return@launch
            val type = object : TypeToken<List<DeviceResp>>() {}.type
            val deviceList = Gson().fromJson<List<DeviceResp>>(deviceInfo, type)
            val index = deviceList.indexOfFirst { it.name == deviceType }
            if (index >= 0) {
                // Only the id of the first matching device is sent, wrapped in DeviceId.
                val deviceId = DeviceId(deviceList[index].id)
                homeRepository.getStudentInfo(deviceId, studentLiveData)
            }
        }
    }
}
