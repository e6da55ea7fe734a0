/*
 * Holds the form input for binding a child to a device. nextDataChanged validates the nickname and
 * birthday, publishes a ChildrenFormState and stores accepted values, while genderChanged stores
 * the gender (default 1). bindingChildren builds a ChildrenDto from these values and the device id
 * saved in SpUtils, and passes it to the repository with bindChildrenStateLiveData for the result.
 * An accepted nextDataChanged call is expected before bindingChildren.
 */
package com.obterel.device.ui

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.obterel.architecture.base.BaseViewModel
import com.obterel.architecture.db.ChildrenResp
import com.obterel.architecture.network.DbHelper
import com.obterel.architecture.network.net.StateLiveData
import com.obterel.architecture.utils.SpUtils
import com.obterel.architecture.utils.dateStringParseLong
import com.obterel.device.R
import com.obterel.device.data.DeviceRepository
import com.obterel.device.data.model.ChildrenDto

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 绑定设备和宝贝的ViewModel
 */
class ChildrenViewModel(private val deviceRepository: DeviceRepository) : BaseViewModel() {
    // 绑定宝贝和设备
    val bindChildrenStateLiveData=StateLiveData<ChildrenResp>()

    private var gender = 1

    private var birthday = ""

    private var nickname = ""

    /**
     * Only this class writes the mutable form state; views observe the read-only
     * childrenFormState.
     */
    private val _childrenForm = MutableLiveData<ChildrenFormState>()
    val childrenFormState: LiveData<ChildrenFormState> = _childrenForm

    fun bindingChildren() {
        viewModelScope.launch {
            // deviceId is 0 when no id has been saved.
            val deviceId = SpUtils.getInt("SP_KEY_DEVICE_ID", 0)
            // birthday is only set by nextDataChanged after passing its checks: epoch millis from
            // the picker or the field's "yyyy-MM-dd" text.
            val dto = ChildrenDto("", birthday.toLongOrNull() ?: dateStringParseLong(birthday)!!, deviceId, gender, nickname)
            deviceRepository.bindChildren(dto, bindChildrenStateLiveData)
        }
    }

    fun genderChanged(gender: Int) {
        this.gender = gender
    }

    /**
     * 插入宝贝到本地数据库
     */
    fun insertChildren(context: Context, data: ChildrenResp) {
        // Runs on Dispatchers.IO so the database insert does not block the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            DbHelper.insertChildren(data)
        }
    }

    fun nextDataChanged(nickname: String, birthday: String) {
        // Checks run in order, so only the first failing field gets an error; for example, both
        // fields empty yields only nicknameError.
        if (nickname.isEmpty()) {
            _childrenForm.value = ChildrenFormState(nicknameError = R.string.invalid_nickname)
        } else if (birthday.isEmpty()) {
            _childrenForm.value = ChildrenFormState(birthdayError = R.string.invalid_birthday)
        } else {
            // Fields change only in this branch, so a rejected submission keeps the previously
            // accepted values.
            _childrenForm.value = ChildrenFormState(isDataValid = true)
            this.nickname = nickname
            this.birthday = birthday

        }
    }
}
