/*
 * Holds the device-list state for SplashActivity. getUserDeviceInfo starts a coroutine in
 * viewModelScope that hands the StateLiveData to HomeRepository to fill, and the activity observes
 * the same object through userDeviceLiveData.
 */
package com.obterel.tami

import androidx.lifecycle.viewModelScope
import com.obterel.architecture.base.BaseViewModel
import com.obterel.architecture.db.DeviceResp
import com.obterel.architecture.network.net.StateLiveData
import com.obterel.tami.data.HomeRepository
import kotlinx.coroutines.launch

class SplashViewModel(private val homeRepository: HomeRepository) : BaseViewModel() {

    val userDeviceLiveData get() = _userDeviceLiveData
    private val _userDeviceLiveData = StateLiveData<List<DeviceResp>>()

    fun getUserDeviceInfo() {
        viewModelScope.launch {
            homeRepository.getUserDeviceInfo(_userDeviceLiveData)
        }
    }
}
