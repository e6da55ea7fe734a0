/*
 * Backs a password-recovery screen by checking the phone number, SMS code and new password into a
 * LoginFormState and by starting repository calls in viewModelScope. The repository reports the
 * outcome of each call through one of two StateLiveData fields that the screen observes.
 */
package com.obterel.login.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obterel.architecture.base.BaseViewModel
import com.obterel.architecture.network.net.StateLiveData
import com.obterel.architecture.utils.checkPas
import com.obterel.architecture.utils.isPhoneNum
import com.obterel.login.R
import com.obterel.login.data.Forget
import com.obterel.login.data.LoginRepository
import kotlinx.coroutines.launch

class PasswordViewModel(private val loginRepository: LoginRepository) :
    BaseViewModel() {

    /** 获取短信验证码 */
    val smsLiveData = StateLiveData<String>()

    /** 找回密码 */
    val forgotLiveData = StateLiveData<String>()

    /**
     * Only this view model writes the form state; the screen reads it through the read-only
     * loginFormState.
     */
    private val _loginForm = MutableLiveData<LoginFormState>()
    val loginFormState: LiveData<LoginFormState> = _loginForm

    /** 发送短信按钮是否可点击 */
    fun isSmsBtnEnabled(mobile: String): Boolean {
        return isPhoneNum(mobile)
    }

    /** 找回密码 */
    fun forgot(forget: Forget) {
        // The launched call is tied to viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch { loginRepository.forget(forget, forgotLiveData) }
    }

    /** 获取短信验证码 */
    fun getSmsCode(mobile: String) {
        viewModelScope.launch {loginRepository.getSmsCode(mobile, 2, smsLiveData)}
    }

    /**
     * Checks run in order (phone, code, password) and the first failure wins, so a bad phone with
     * an empty code reports only invalid_username.
     */
    fun loginDataChanged(username: String, code: String, pwd: String) {
        if (!isPhoneNum(username)) {
            _loginForm.value = LoginFormState(R.string.invalid_username, null, null,null)
        } else if (!isCodeValid(code)) {
            _loginForm.value = LoginFormState(null, R.string.invalid_code, null, null)
        }else if (!checkPas(pwd)){
            _loginForm.value =LoginFormState(null,null, null,R.string.invalid_checked)
        } else {
            _loginForm.value = LoginFormState(isDataValid = true)
        }
    }

    // Valid only when exactly 6 characters long
    private fun isCodeValid(code: String): Boolean {
        // Only the length is checked, so a six-character code such as "abc123" passes.
        return code.length == 6
    }
}
