/*
 * Backs a login and registration screen. It checks the typed username, password and a checkbox,
 * and publishes the outcome as a LoginFormState. It holds two boolean mode flags that getSmsCode
 * and login read at the moment they are called, so a toggle only affects later calls. Network work
 * runs as coroutines in viewModelScope, and the repository posts each result into the
 * StateLiveData it is given.
 */
package com.obterel.login.ui

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.RegexUtils
import com.obterel.architecture.base.BaseViewModel
import com.obterel.architecture.db.DeviceResp
import com.obterel.architecture.db.LoginResp
import com.obterel.architecture.db.TokenResp
import com.obterel.architecture.network.net.StateLiveData
import com.obterel.architecture.utils.RSAUtils
import com.obterel.architecture.utils.isPhoneNum
import com.obterel.login.R
import com.obterel.login.data.LoginRepository
import com.obterel.login.data.model.vo.UserDetailsVO
import kotlinx.coroutines.launch
import java.util.regex.Pattern

class LoginViewModel(private val loginRepository: LoginRepository) : BaseViewModel() {

    /**
     * Filled by both login and register, so observers cannot tell from this field alone which call
     * produced a token.
     */
    val loginLiveData: StateLiveData<TokenResp> = StateLiveData()
    val smsLiveData: StateLiveData<String> = StateLiveData()
    val userLiveData: StateLiveData<LoginResp> = StateLiveData()
    val userDeviceLiveData : StateLiveData<List<DeviceResp>> = StateLiveData()
    val userDetailsLiveData : StateLiveData<UserDetailsVO> = StateLiveData()
    /**
     * Starts as false, so the !! in loginTypeDataChanged holds as long as nothing sets null here.
     * When true, login encrypts the password and sends type 0.
     */
    val loginTypeLiveData : MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * True selects register over login and makes getSmsCode send 0 instead of 1.
     */
    val registerOrLoginLiveData :MutableLiveData<Boolean> = MutableLiveData(false)
    private val _loginForm = MutableLiveData<LoginFormState>()
    val loginFormState: LiveData<LoginFormState> = _loginForm

    private val PASSWORD_PATTERN =
        "^[a-zA-Z0-9_]{6,16}\$"
    private val MOBILE_PATTERN = "/^1(3\\d|4[5-9]|5[0-35-9]|6[2567]|7[0-8]|8\\d|9[0-35-9])\\d{8}\$/"

    private val usernamePattern: Pattern = Pattern.compile(MOBILE_PATTERN)
    private val passwordPattern: Pattern = Pattern.compile(PASSWORD_PATTERN)

    /**
     * Accepts exactly 6 characters or 8 and more. For example, "abc123" (6) passes, "abc1234" (7)
     * fails and "abcd1234" (8) passes.
     */
    private fun isPasswordValid(password: String): Boolean {
        return password.length == 6
                || password.length >= 8
    }

    private fun isUserNameValid(username: String): Boolean {
        return if (username.contains('@')) {
            Patterns.EMAIL_ADDRESS.matcher(username).matches()
        } else {
            username.isNotBlank()
        }
    }

    /**
     * The code type is read when the coroutine runs. So toggling rolDataChanged just before
     * calling this changes the value that is sent.
     */
    fun getSmsCode(mobile: String) {
        viewModelScope.launch {
            loginRepository.getSmsCode( mobile,  if(registerOrLoginLiveData.value == true)0 else 1, smsLiveData)
        }
    }

    fun getUserDetailsInfo() {
        viewModelScope.launch {
            loginRepository.getUserDetailsInfo(userDetailsLiveData)
        }
    }

    fun getUserDeviceInfo() {
        viewModelScope.launch {
            loginRepository.getUserDeviceInfo(userDeviceLiveData)
        }
    }

    fun getUserInfo() {
        viewModelScope.launch {
            loginRepository.getUserInfo(userLiveData)
        }
    }

    fun isSmsBtnEnabled(mobile: String): Boolean {
        return isPhoneNum(mobile)
    }

    /**
     * Both branches pick the password form and the type code from the same loginTypeLiveData
     * check. If the flag is true, an RSAUtils-encrypted password goes with type 0; if false, the
     * plain password goes with type 1.
     */
    fun login(username: String, password: String,accountType: Int) {
        viewModelScope.launch {
            if (registerOrLoginLiveData.value == true){
                loginRepository.register( username,
                    if (loginTypeLiveData.value == true) RSAUtils.encryptedData(password) else password,
                    if (loginTypeLiveData.value  == true) 0 else 1,
                    accountType,
                    loginLiveData
                )
            }else{
                loginRepository.login(
                    username,
                    if (loginTypeLiveData.value  == true) RSAUtils.encryptedData(password) else password,
                    if (loginTypeLiveData.value  == true) 0 else 1,
                    loginLiveData, )
            }

        }
    }

    /**
     * Checks run in a fixed order and only the first failure is reported. For example, a bad
     * username together with an unchecked box yields only usernameError.
     */
    fun loginDataChanged(username: String, password: String,checked : Boolean) {
        _loginForm.value = if ((isPhoneNum(username) || RegexUtils.isEmail(username)).not() ) {
            LoginFormState(usernameError = R.string.invalid_username)
        } else if (!isPasswordValid(password)) {
            LoginFormState(passwordError = R.string.invalid_code)
        } else if (!checked){
            LoginFormState(checkedError = R.string.invalid_checked)
        } else {
            LoginFormState(isDataValid = true)
        }
    }

    /**
     * Sets .value directly, so this must be called on the main thread.
     */
    fun loginTypeDataChanged() {
        loginTypeLiveData.value = !loginTypeLiveData.value!!
    }

    fun rolDataChanged() {
        registerOrLoginLiveData.value = !registerOrLoginLiveData.value!!
    }

}
