/*
 * Holds the student profile form and sends it through PersonRepository, either binding a new
 * student to a device or updating an existing student record. Form input arrives through
 * nextDataChanged and genderChanged and is cached in private fields, which putUser and
 * updateAvatar read later, so validation must run before saving. The target device is the entry in
 * a JSON device list stored in SpUtils whose name matches the saved page type. Results reach the
 * UI through three StateLiveData fields, one per kind of request, and form validity through
 * studentFormState.
 */
package com.obterel.tami.ui.user

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import com.obterel.architecture.base.BaseViewModel
import com.obterel.architecture.db.DeviceResp
import com.obterel.architecture.db.StudentResp
import com.obterel.architecture.network.BaseResp
import com.obterel.architecture.network.net.StateLiveData
import com.obterel.architecture.utils.SpUtils
import com.obterel.architecture.utils.dateStringParseLong
import com.obterel.device.data.model.StudentDto
import com.obterel.device.ui.StudentFormState
import com.obterel.tami.R
import com.obterel.tami.data.PersonRepository
import com.obterel.tami.data.model.DeviceId

import java.lang.reflect.Type
import java.sql.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StudentInfoViewModel(private val personRepository: PersonRepository) : BaseViewModel() {

    /**
     * Filled by both bindStudent and getStudentInfo, so observers see a new binding and a fetched
     * profile the same way.
     */
    val studentLiveData = StateLiveData<StudentResp>()
    val changeLiveData = StateLiveData<Boolean>()
    val avatarLiveData = StateLiveData<Boolean>()

    /**
     * Holds epoch milliseconds as text once nextDataChanged accepts the input; until then it is
     * empty.
     */
    private var birthday = ""
    private var nickname = ""
    private var avatar = ""
    private var gender = 0

    private val _studentForm = MutableLiveData<StudentFormState>()
    val studentFormState: LiveData<StudentFormState> = _studentForm


    /**
     * Marks the form invalid only when neither field has been accepted yet; if either is set, the
     * current state is left as it is.
     */
    fun checkBtn() {
        if (TextUtils.isEmpty(birthday) and TextUtils.isEmpty(nickname)) {//没有更改
            _studentForm.value = StudentFormState(isDataValid = false)
        }
    }

    fun genderChanged(gender: Int) {
        this.gender = gender
    }

    /**
     * Nickname is checked first, so when both are empty only nicknameError is reported, and the
     * fields are stored only when both pass.
     */
    fun nextDataChanged(
        nickname: String,
        birthday: String,
    ) {
        if (nickname.isEmpty()) {
            _studentForm.value =
                StudentFormState(nicknameError = R.string.invalid_empty_nickname)
        } else if (birthday.isEmpty()) {
            _studentForm.value =
                StudentFormState(birthdayError = R.string.invalid_empty_birthday)
        } else {
            _studentForm.value = StudentFormState(isDataValid = true)
            this.nickname = nickname
            // The field shows yyyy-MM-dd, the date picker hands milliseconds: both are kept as milliseconds.
            this.birthday = birthday.toLongOrNull()?.toString() ?: dateStringParseLong(birthday).toString()
        }
    }

    fun putUser(studentResp: StudentResp?) {
        viewModelScope.launch(Dispatchers.IO) {
            if (studentResp == null) {
                // With no existing record, a new student is bound. If the stored JSON is empty,
                // Gson yields null, the list is empty, the index is -1 and nothing is posted.
                val deviceJson = SpUtils.getString("sp_key_user_device_info", "")
                val pageType = SpUtils.getString("sp_key_page_type", "")
                val type: Type = object : TypeToken<List<DeviceResp?>?>() {}.type
                val deserialize: List<DeviceResp> = Gson().fromJson(deviceJson, type) ?: emptyList()
                val indexOfFirst = deserialize.indexOfFirst { it.name == pageType }
                if (indexOfFirst >= 0) {
                    // Calls toLong on birthday, so nextDataChanged must have accepted a birthday
                    // first.
                    personRepository.bindStudent(
                        StudentDto(avatar, birthday.toLong(), deserialize[indexOfFirst].id, gender, nickname),
                        studentLiveData
                    )
                }
            } else {
                // Empty cached values keep the record's current avatar and nickname.
                if (!TextUtils.isEmpty(avatar)) studentResp.avatar = avatar
                if (!TextUtils.isEmpty(nickname)) studentResp.nickname = nickname
                // If no birthday was accepted, toLong throws, the exception is swallowed and the
                // stored birthday stays unchanged.
                try {
                    studentResp.birthday = Date(birthday.toLong())
                } catch (_: Exception) {
                }
                // Gender is written unconditionally, using 0 when genderChanged was never called.
                studentResp.gender = gender
                personRepository.putStudentInfo(studentResp, changeLiveData)
            }
        }
    }

    fun queryDevice() {
        viewModelScope.launch(Dispatchers.IO) {
            val deviceJson = SpUtils.getString("sp_key_user_device_info", "")
            val pageType = SpUtils.getString("sp_key_page_type", "")
            val type: Type = object : TypeToken<List<DeviceResp?>?>() {}.type
            val deserialize: List<DeviceResp> = Gson().fromJson(deviceJson, type) ?: emptyList()
            val indexOfFirst = deserialize.indexOfFirst { it.name == pageType }
            if (indexOfFirst >= 0) {
                personRepository.getStudentInfo(DeviceId(deserialize[indexOfFirst].id), studentLiveData)
            }
        }
    }

    /**
     * Runs on the main dispatcher; the cached url is also kept so a later putUser does not drop
     * it.
     */
    fun updateAvatar(studentResp: StudentResp?, url: String) {
        viewModelScope.launch {
            if (studentResp == null) {
                // With no record to attach the url to, failure is reported as a BaseResp holding
                // false.
                avatarLiveData.postValue(BaseResp<Boolean>(false))
            } else {
                avatar = url
                studentResp.avatar = avatar
                personRepository.putStudentInfo(studentResp, avatarLiveData)
            }
        }
    }

}
