/*
 * Drives device binding for the user screen: each public method starts a coroutine on the IO
 * dispatcher and hands a DeviceResp or a StateLiveData to PersonRepository, which then publishes
 * the outcome. The device list is cached as Gson JSON under one preferences key, written by
 * updateDB and removed by clearDB.
 */
package com.obterel.tami.ui.user

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.obterel.architecture.base.BaseViewModel
import com.obterel.architecture.db.DeviceResp
import com.obterel.architecture.network.net.StateLiveData
import com.obterel.architecture.utils.SpUtils
import com.obterel.tami.data.PersonRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CarBindingViewModel(private val personRepository: PersonRepository) : BaseViewModel() {
    val deviceInfoLiveData = StateLiveData<List<DeviceResp>>()
    val unBindingLiveData = StateLiveData<Boolean>()
    private val bindingLiveData = StateLiveData<DeviceResp>()

    fun updateDB(data: List<DeviceResp>) {
        viewModelScope.launch(Dispatchers.IO) {
            // The whole cached list is replaced on each call, and an empty list is still stored as
            // an empty JSON array.
            SpUtils.put("sp_key_user_device_info",  Gson().toJson(data))
        }
    }

    fun clearDB(){
        viewModelScope.launch(Dispatchers.IO) {
            SpUtils.remove("sp_key_user_device_info")
        }
    }

    fun unbinding(deviceResp: DeviceResp){
        viewModelScope.launch(Dispatchers.IO){
            personRepository.unBindDevice(deviceResp,unBindingLiveData)
        }
    }

    fun getDeviceInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            personRepository.getDeviceInfo(deviceInfoLiveData)
        }
    }
    /**
     * Fills the same deviceInfoLiveData as getDeviceInfo, so its observers cannot tell which call
     * produced a result.
     */
    fun updateDevice() {
        viewModelScope.launch(Dispatchers.IO) {
            personRepository.getDeviceInfoWithNet(deviceInfoLiveData)
        }
    }

    fun binding(deviceResp: DeviceResp) {
        viewModelScope.launch(Dispatchers.IO) {
            personRepository.bindDevice(deviceResp,bindingLiveData)
        }
    }
}
