/*
 * Holds the LiveData streams a BLE device screen observes: connection state, bind or unbind
 * results, bound-device info and student account. Each request starts a coroutine in
 * viewModelScope and passes the matching LiveData to DeviceRepository, which fills it. The timed
 * helpers wait, then reset the connection flag, run callbacks or navigate. All of this work is
 * cancelled when the ViewModel is cleared.
 */
package com.obterel.device.ui

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obterel.architecture.base.BaseViewModel
import com.obterel.architecture.db.DeviceResp
import com.obterel.architecture.db.StudentResp
import com.obterel.architecture.network.DbHelper
import com.obterel.architecture.network.net.StateLiveData
import com.obterel.device.data.DeviceRepository
import com.obterel.device.data.model.DeviceDto
import com.obterel.device.data.model.DeviceId
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BleViewModel(private val deviceRepository: DeviceRepository) : BaseViewModel() {

    val connectStateLiveData = MutableLiveData<Boolean>()
    /**
     * Bind and unbind both report here, so an observer cannot tell from this stream alone which
     * call produced a result.
     */
    val bindingStateLiveData = StateLiveData<DeviceResp>()
    val deviceInfoLiveData = StateLiveData<List<DeviceResp>>()
    val accountLiveData = StateLiveData<StudentResp>()

    /**
     * 连接状态改变
     */
    fun connectStateChanged() {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher by default, so setting value directly
            // after the 500 ms wait happens on the main thread.
            delay(500)
            connectStateLiveData.value = false
        }
    }

    /**
     * 获取已绑定设备信息
     */
    fun getDeviceInfo() {
        // Runs on the IO dispatcher, unlike bind and unbind, which stay on the scope's main
        // dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            deviceRepository.getDeviceInfo(deviceInfoLiveData)
        }
    }

    /**
     * 绑定设备
     */
    fun bindingDevice(device: DeviceDto) {
        viewModelScope.launch {
            deviceRepository.bindDevice(device, bindingStateLiveData)
        }
    }

    /**
     * 解绑设备
     */
    fun unBindingDevice(deviceResp: DeviceResp) {
        viewModelScope.launch {
            deviceRepository.unBindDevice(deviceResp, bindingStateLiveData)
        }
    }

    fun queryInfo(deviceId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            deviceRepository.getStudentInfo(DeviceId(deviceId), accountLiveData)
        }
    }


    /**
     * 将设备信息保存到本地数据库
     * execute db operate
     */
    @DelicateCoroutinesApi
    fun insertDevice(context: Context?, data: DeviceResp) {
        // Runs at once on the caller's thread, with no coroutine.
        DbHelper.insertDevice(data)
    }

    fun navController(fragment: () -> Unit, dialog: () -> Unit) {
        viewModelScope.launch {
            // After 2 s the fragment callback runs, then the dialog callback, both on the main
            // thread.
            delay(2000)
            fragment()
            dialog()
        }
    }

    fun intentMainActivity() {
        viewModelScope.launch {
            delay(3000)
            // The route path must match a destination registered with ARouter.
            ARouter.getInstance().build("/app/main_activity").navigation()
        }
    }
}
