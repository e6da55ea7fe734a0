/*
 * Manages the student-binding form and submits it. nextDataChanged validates nickname and
 * birthday, publishes a StudentFormState and keeps the values only when both are present.
 * genderChanged records the chosen gender. bindingAccount then builds a StudentDto from these
 * stored fields plus the device id saved in preferences, and the repository reports the result
 * through bindStudentStateLiveData. So nextDataChanged must succeed before bindingAccount is
 * called.
 */
package com.obterel.device.ui

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.obterel.architecture.base.BaseViewModel
import com.obterel.architecture.db.StudentResp
import com.obterel.architecture.network.DbHelper
import com.obterel.architecture.network.net.StateLiveData
import com.obterel.architecture.utils.SpUtils
import com.obterel.architecture.utils.dateStringParseLong
import com.obterel.device.R
import com.obterel.device.data.DeviceRepository
import com.obterel.device.data.model.StudentDto

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StudentViewModel(private val deviceRepository: DeviceRepository) : BaseViewModel() {

    val bindStudentStateLiveData = StateLiveData<StudentResp>()
    private var nickname: String = ""
    private var birthday: String = ""
    /**
     * Stays 1 unless genderChanged is called before binding.
     */
    private var gender: Int = 1

    private val _studentForm: MutableLiveData<StudentFormState> = MutableLiveData()
    val studentFormState: LiveData<StudentFormState> = _studentForm

    fun insertAccount(context: Context, data: StudentResp) {
        // The context is not used; the write runs on the IO dispatcher, off the main thread.
        viewModelScope.launch(Dispatchers.IO) { DbHelper.insertAccount(data) }
    }

    fun bindingAccount() {
        viewModelScope.launch {
            val deviceId =
                SpUtils.getInt("SP_KEY_DEVICE_ID", 0)
            deviceRepository.bindStudent(
                StudentDto(
                    "", birthday.toLongOrNull() ?: dateStringParseLong(birthday)!!, deviceId, gender, nickname
                ), bindStudentStateLiveData
            )
        }

    }

    fun genderChanged(newSex: Int) {
        gender = newSex
    }

    fun nextDataChanged(nickname: String, birthday: String) {
        // Nickname is checked before birthday, so at most one error is shown at a time; the stored
        // fields change only in the valid branch.
        if (nickname.isEmpty()) {
            _studentForm.value = StudentFormState(nicknameError = R.string.invalid_nickname)
        } else if (birthday.isEmpty()) {
            _studentForm.value = StudentFormState(birthdayError = R.string.invalid_birthday)
        } else {
            _studentForm.value = StudentFormState(isDataValid = true)
            this.nickname = nickname
            this.birthday = birthday
        }
    }
}
