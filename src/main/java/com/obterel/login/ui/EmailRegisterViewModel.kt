/*
 * Drives an email sign-up screen: it requests an email code, validates the form and submits the
 * registration through LoginRepository. Each network call runs in viewModelScope and passes a
 * StateLiveData to the repository, which reports the result into it for the UI to observe. Form
 * validation is synchronous and posts a LoginFormState to loginFormState.
 */
package com.obterel.login.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.RegexUtils
import com.obterel.architecture.base.BaseViewModel
import com.obterel.architecture.db.TokenResp
import com.obterel.architecture.network.net.StateLiveData
import com.obterel.architecture.utils.checkPas
import com.obterel.login.R
import com.obterel.login.data.LoginRepository
import com.obterel.login.data.model.EmailRegisterDto
import com.obterel.login.data.model.vo.UserDetailsVO
import kotlinx.coroutines.launch

class EmailRegisterViewModel(private val loginRepository: LoginRepository) : BaseViewModel() {

    val smsLiveData = StateLiveData<String>()
    val registerLiveData = StateLiveData<TokenResp>()
    val userDetailsLiveData = StateLiveData<UserDetailsVO>()

    fun getEmailCode(email: String) {
        viewModelScope.launch {
            loginRepository.getEmailCode(email, 1, smsLiveData)
        }
    }

    fun getUserDetailsInfo() {
        viewModelScope.launch {
            loginRepository.getUserDetailsInfo(userDetailsLiveData)
        }
    }

    private val _loginForm = MutableLiveData<LoginFormState>()
    val loginFormState: LiveData<LoginFormState> = _loginForm



    /**
     * Only the email format controls the code button, and no other field is checked.
     */
    fun isSmsBtnEnabled(email: String) = RegexUtils.isEmail(email)



    /**
     * Only the length is checked, so any six characters pass, for example "12ab!x".
     */
    private fun isCodeValid(code: String): Boolean {
        return code.length == 6
    }

    fun loginDataChanged(username: String, code: String,pwd :String, checked: Boolean) {
        // The checks run in order and report only the first failure, so an invalid email with an
        // empty code gives just usernameError. isDataValid is true only when all four checks pass.
        _loginForm.value = if (RegexUtils.isEmail(username).not()) {
            LoginFormState(usernameError = R.string.invalid_email)
        } else if (isCodeValid(code).not()) {
            LoginFormState(smsCodeError = R.string.invalid_code)
        } else if (!checkPas(pwd)) {
            LoginFormState(passwordError = R.string.input_password_tip)
        }
        else if (!checked) {
            LoginFormState(checkedError = R.string.invalid_checked)
        }else{
            LoginFormState(isDataValid = true)
        }
    }

    fun register(registerDto: EmailRegisterDto) {
        viewModelScope.launch {
            loginRepository.registerByEmail(registerDto, registerLiveData)
        }
    }

}
