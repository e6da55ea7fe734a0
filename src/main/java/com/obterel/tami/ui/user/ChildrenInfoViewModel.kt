/*
 * Drives a child profile form: it validates the nickname and birthday, keeps the gender, birthday,
 * nickname and avatar entered so far, and then either binds a new child to a device or updates an
 * existing child record. The device is the first entry in the device list stored in SpUtils whose
 * name equals the stored page type. Results go to the StateLiveData objects that are handed to the
 * repository. For a new child, nextDataChanged must have accepted the input before putChildren
 * runs, because the birthday is converted with toLong.
 */
package com.obterel.tami.ui.user

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obterel.architecture.base.BaseViewModel
import com.obterel.architecture.db.ChildrenResp
import com.obterel.architecture.db.DeviceResp
import com.obterel.architecture.network.BaseResp
import com.obterel.architecture.network.net.StateLiveData
import com.obterel.architecture.utils.SpUtils
import com.obterel.architecture.utils.dateStringParseLong
import com.obterel.device.data.model.ChildrenDto
import com.obterel.device.ui.ChildrenFormState
import com.obterel.tami.R
import com.obterel.tami.data.PersonRepository
import com.obterel.tami.data.model.DeviceId
import java.sql.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChildrenInfoViewModel(private val personRepository: PersonRepository) : BaseViewModel() {
    val childrenLiveData: StateLiveData<ChildrenResp> = StateLiveData()
    val changeLiveData: StateLiveData<Boolean> = StateLiveData()
    val avatarLiveData: StateLiveData<Boolean> = StateLiveData()

    private var gender = 0
    private var birthday: String = ""
    private var nickname: String = ""
    private var avatar: String = ""

    private val _childrenForm = MutableLiveData<ChildrenFormState>()
    val childrenFormState: LiveData<ChildrenFormState> = _childrenForm


    /**
     * Only marks the form invalid when both stored values are empty. Otherwise it leaves the
     * current form state unchanged.
     */
    fun checkBtn() {
        if(TextUtils.isEmpty(birthday)&&TextUtils.isEmpty(nickname))
        _childrenForm.value = ChildrenFormState(isDataValid = false)

    }


    fun genderChanged(gender: Int) {
        this.gender = gender
    }


    /**
     * The nickname is checked before the birthday, so only one error shows at a time. The fields
     * are stored only when both are non-empty. Gender is set separately through genderChanged.
     */
    fun nextDataChanged(nickname: String, birthday: String) {
        if (nickname.isEmpty()) {
            _childrenForm.value = ChildrenFormState(nicknameError = R.string.profile_1)
        } else if (birthday.isEmpty()) {
            _childrenForm.value = ChildrenFormState(birthdayError = R.string.profile_2)
        } else {
            _childrenForm.value = ChildrenFormState(isDataValid = true)
            this.nickname = nickname
            // The field shows yyyy-MM-dd, the date picker hands milliseconds: both are kept as milliseconds.
            this.birthday = birthday.toLongOrNull()?.toString() ?: dateStringParseLong(birthday).toString()
        }
    }


    fun putChildren(childrenResp: ChildrenResp?) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null record means no child exists yet, so a new child is bound to the selected
            // device.
            if (childrenResp == null) {
                val userDeviceString = SpUtils.getString(
                    "sp_key_user_device_info", ""
                )
                val pageType = SpUtils.getString(
                    "sp_key_page_type", ""
                )
                // The TypeToken keeps the generic List type for Gson. An empty or missing stored
                // string makes fromJson return null, which falls back to an empty list.
                val type = object : TypeToken<List<DeviceResp?>?>() {}.type
                val deviceInfo: List<DeviceResp> = Gson().fromJson(userDeviceString, type) ?: emptyList()
                // -1 means no device name matched. In that case nothing is posted and
                // childrenLiveData stays unchanged.
                var selectPosition = -1
                for ((index, device) in deviceInfo.withIndex()) {
                    if (device.name == pageType) {
                        selectPosition = index
                        break
                    }
                }

                if (selectPosition >= 0) {
                    // birthday.toLong() throws on an empty birthday. This branch therefore depends
                    // on a prior valid nextDataChanged call.
                    val childrenDto = ChildrenDto(avatar, birthday.toLong(), deviceInfo[selectPosition].id, gender, nickname)
                    personRepository.bindChildren(childrenDto, childrenLiveData)
                }

            } else {
                // An empty avatar or nickname keeps the record's existing value, but gender is
                // always overwritten.
                if (!TextUtils.isEmpty(avatar)) childrenResp.avatar = avatar
                childrenResp.gender = gender
                if (!TextUtils.isEmpty(nickname)) childrenResp.nickname = nickname
                // An empty or non-numeric birthday makes toLong throw. The exception is swallowed,
                // so the record keeps its previous birthday.
                try {
                    childrenResp.birthday = Date(birthday.toLong())
                } catch (_: Exception) {
                }
                personRepository.putChildrenInfo(childrenResp, changeLiveData)
            }
        }


    }


    /**
     * Uses the same device lookup as putChildren and loads that device's child into
     * childrenLiveData.
     */
    fun queryDevice() {
        viewModelScope.launch(Dispatchers.IO) {
            val userDeviceString = SpUtils.getString(
                "sp_key_user_device_info", ""
            )
            val pageType = SpUtils.getString(
                "sp_key_page_type", ""
            )
            val type = object : TypeToken<List<DeviceResp?>?>() {}.type
            val deviceInfo: List<DeviceResp> = Gson().fromJson(userDeviceString, type) ?: emptyList()
            var selectPosition = -1
            for ((index, device) in deviceInfo.withIndex()) {
                if (device.name == pageType) {
                    selectPosition = index
                    break
                }
            }

            if (selectPosition >= 0) {
                personRepository.getChildrenInfo(DeviceId(deviceInfo[selectPosition].id), childrenLiveData)
            }
        }
    }


    /**
     * The url is also stored in avatar, so a later putChildren sends it again. A null record posts
     * BaseResp(false) without calling the repository.
     */
    fun updateAvatar(childrenResp: ChildrenResp?, url: String) {
        viewModelScope.launch {
            if (childrenResp == null) {
                avatarLiveData.postValue(BaseResp(false))
            } else {
                avatar = url
                childrenResp.avatar = avatar
                personRepository.putChildrenInfo(childrenResp, avatarLiveData)
            }
        }

    }
}
