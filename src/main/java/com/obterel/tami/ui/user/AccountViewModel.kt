/*
 * Loads user and device info through PersonRepository on IO coroutines. The repository fills the
 * StateLiveData fields that AccountFragment observes. Logout clears cached session keys in
 * SpUtils, then signals the fragment through logoutLiveData. All work runs in viewModelScope, so
 * it is cancelled when the view model is cleared.
 */
package com.obterel.tami.ui.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obterel.architecture.base.BaseViewModel
import com.obterel.architecture.db.DeviceResp
import com.obterel.architecture.db.LoginResp
import com.obterel.architecture.network.net.StateLiveData
import com.obterel.architecture.utils.SpUtils
import com.obterel.tami.data.PersonRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AccountViewModel(
    private val personRepository: PersonRepository
) : BaseViewModel() {
    val userInfoLiveData = StateLiveData<LoginResp>()
    val deviceInfoLiveData = StateLiveData<List<DeviceResp>>()
    /**
     * Starts as false so observers do nothing until logout posts true.
     */
    val logoutLiveData = MutableLiveData<Boolean>(false)

    fun getDeviceInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            personRepository.getDeviceInfo(deviceInfoLiveData)
        }
    }

    fun getUserInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            personRepository.getUserInfo(userInfoLiveData)
        }
    }

    fun logout() {
        viewModelScope.launch(Dispatchers.IO) {
            SpUtils.remove("sp_key_token")
            SpUtils.remove("sp_key_user_info_name")
            SpUtils.remove("sp_key_user_info_ID")
            SpUtils.remove("sp_key_user_device_name")
            // postValue is used because this runs on an IO thread rather than the main thread.
            logoutLiveData.postValue(true)
        }
    }

    /**
     * Makes the same repository call as getUserInfo and refreshes userInfoLiveData.
     */
    fun updateUserInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            personRepository.getUserInfo(userInfoLiveData)
        }
    }
}
