/*
 * Sends the forgot-password and SMS-code requests through PersonRepository and checks the reset
 * form's input. Each request runs in viewModelScope and hands the repository a StateLiveData
 * field, so observers of smsLiveData or forgotLiveData see what that call writes there. Form
 * checks publish one PasswordFormState through the read-only passwordFormState.
 */
package com.obterel.tami.ui.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obterel.architecture.base.BaseViewModel
import com.obterel.architecture.data.model.PasswordFormState
import com.obterel.architecture.network.net.StateLiveData
import com.obterel.architecture.utils.checkPas
import com.obterel.tami.R
import com.obterel.tami.data.PersonRepository
import com.obterel.tami.data.model.Forget
import kotlinx.coroutines.launch

class PasswordViewModel(private val personRepository: PersonRepository) : BaseViewModel() {
    /**
     * Handed to personRepository.getSmsCode with the mobile number; observers of this field see
     * whatever that call writes to it.
     */
    val smsLiveData = StateLiveData<String>()

    val forgotLiveData = StateLiveData<String>()
    private val _passwordForm = MutableLiveData<PasswordFormState>()
    val passwordFormState: LiveData<PasswordFormState> = _passwordForm


    private fun checkPwd(password: String, password2: String): Boolean {
        return password == password2
    }

    /**
     * Only the length is checked, so "12a45b" passes and "12345" fails.
     */
    private fun isCodeValid(code: String): Boolean {
        return code.length == 6
    }


    fun forgot(forget: Forget) {
        viewModelScope.launch {
            personRepository.forget(forget, forgotLiveData)
        }
    }

    fun getSmsCode(mobile: String) {
        viewModelScope.launch {
            personRepository.getSmsCode(mobile, 2, smsLiveData)
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is reported, so code "123" with
     * unequal passwords yields just codeError. Setting value means this must run on the main
     * thread.
     */
    fun loginDataChanged(code: String, password1: String, password2: String) {
        _passwordForm.value = if (!isCodeValid(code)) {
            PasswordFormState(codeError = R.string.invalid_code)
        } else if (!checkPas(password1)) {
            PasswordFormState(passwordError = R.string.pwd_rule)
        } else if (!checkPwd(password1, password2)) {
            PasswordFormState(password2Error = R.string.pwd_two_rule)
        } else {
            PasswordFormState(isDataValid = true)
        }
    }
}
