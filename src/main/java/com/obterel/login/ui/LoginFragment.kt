/*
 * Runs a phone login and registration screen that switches between SMS-code and password entry and
 * walks a successful login through token, user and device requests. setupViews wires the input
 * listeners and then subscribes to the view model's LiveData. Each edit feeds loginDataChanged,
 * whose loginFormState enables or disables the login button. A login click shows loading and calls
 * login. Success in loginLiveData stores the token and calls getUserInfo. userLiveData then either
 * leaves for the device activity or calls getUserDeviceInfo, whose list is stored locally and
 * posted on a LiveDataBus channel. The companion handlers get the fragment passed in and change
 * its binding and isShowPassword flag directly.
 */
package com.obterel.login.ui

import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import com.chesire.lifecyklelog.LogLifecykle
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.obterel.architecture.base.BaseViewFragment
import com.obterel.architecture.db.DeviceResp
import com.obterel.architecture.db.LoginResp
import com.obterel.architecture.db.TokenResp
import com.obterel.architecture.ktx.afterTextChanged
import com.obterel.architecture.network.net.IStateObserver
import com.obterel.architecture.support.LiveDataBus
import com.obterel.architecture.utils.SpUtils
import com.obterel.login.R
import com.obterel.login.databinding.ContentMainBinding
import com.obterel.login.di.setSpannableText
import org.koin.androidx.viewmodel.ext.android.viewModel

@LogLifecykle
class LoginFragment : BaseViewFragment<LoginViewModel, ContentMainBinding>() {

    /**
     * Whether etSmsCode is in plain-text mode. onShowPasswordClick flips it and resetEyeIcon
     * forces it to false, so every mode change starts the next toggle from the hidden state.
     */
    private var isShowPassword = false

    /**
     * Koin's viewModel delegate supplies the instance lazily on first access.
     */
    override val mViewModel: LoginViewModel by viewModel()


    /**
     * attachToParent is false because the fragment's host attaches the returned root view itself.
     */
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ContentMainBinding {
        return ContentMainBinding.inflate(inflater, container, false)
    }


    /**
     * Binds every input and click in the layout to the view model or to the companion handlers; it
     * must run before the observers so that user edits reach loginDataChanged.
     */
    private fun initListener() {
        binding.apply {
            etMobileNumber.afterTextChanged {
                // The SMS button's enabled state depends only on the phone text, as judged by
                // isSmsBtnEnabled. The form state is then rebuilt from all three inputs, so a
                // change to any one of them re-checks the whole form.
                tbGetSms.isEnabled = mViewModel.isSmsBtnEnabled(it.toString())
                mViewModel.loginDataChanged(
                    it.toString(), etSmsCode.text.toString(), cbPrivacy.isChecked
                )
            }
            // Inside apply, this is the binding, so the handler gets both the views and the
            // fragment.
            tbGetSms.setOnClickListener { onSmsButtonClick(this, this@LoginFragment, it) }

            // etSmsCode holds either the SMS code or the password, depending on the current mode,
            // and every edit re-runs the form check with the current phone text and checkbox
            // state.
            etSmsCode.afterTextChanged {
                mViewModel.loginDataChanged(
                    etMobileNumber.text.toString(), it.toString(), cbPrivacy.isChecked
                )
            }

            tvRegister.setOnClickListener { onRoleClick(this@LoginFragment, it) }

            tvLoginPwd.setOnClickListener { onLoginTypeClick(this@LoginFragment, it) }


            // set clickable text
            val spannable = SpannableStringBuilder()
            spannable.append(getString(R.string.privacy_text))
            val spannableString =
                setSpannableText(requireActivity(), spannable, 7, 15, 16, 22)

            // Make the text clickable.
            tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
            tvPrivacy.text = spannableString
            // Clear the highlight shown when a link is pressed.
            tvPrivacy.highlightColor =
                ContextCompat.getColor(requireActivity(), android.R.color.transparent)

            etSmsCode.afterTextChanged {
                mViewModel.loginDataChanged(
                    etMobileNumber.text.toString(), it.toString(), cbPrivacy.isChecked
                )
            }

            // The handler reads the field values at click time rather than caching them, so it
            // always sends what is on screen.
            btLogin.setOnClickListener { onLoginClick(this@LoginFragment, this, it) }
            // agree to the privacy statement
            cbPrivacy.setOnCheckedChangeListener { _, isChecked ->
                mViewModel.loginDataChanged(
                    etMobileNumber.text.toString(), etSmsCode.text.toString(), isChecked
                )
            }
            // The screen navigates first and then posts View.GONE on the
            // KEY_LIVEDATA_BUS_TAMI_VIEW channel. postValue delivers on the main thread later, so
            // subscribers see it after navigation has started.
            tvForgot.setOnClickListener { button ->
                val navController = button.findNavController()
                navController.navigate(R.id.action_loginFragment_to_emailRegisterFragment)
                LiveDataBus.get().with("KEY_LIVEDATA_BUS_TAMI_VIEW").postValue(View.GONE)
            }
            btnShow.setOnClickListener { onShowPasswordClick(this@LoginFragment, this, it) }
            // This uses the same pattern as tvForgot but goes to the password destination and
            // posts the same View.GONE value on the same channel.
            btnForgot.setOnClickListener { button ->
                val navController = button.findNavController()
                navController.navigate(R.id.action_loginFragment_to_passwordFragment)
                LiveDataBus.get().with("KEY_LIVEDATA_BUS_TAMI_VIEW").postValue(View.GONE)

            }
        }
    }

    /**
     * All observers use the fragment itself as lifecycle owner, so they stay active while the
     * fragment is started and are removed when it is destroyed.
     */
    private fun registerObserve() {


        val loginButton = binding.btLogin
        mViewModel.loginFormState.observe(this@LoginFragment) {
            onLoginFormStateChanged(loginButton, it)
        }

        mViewModel.smsLiveData.observe(this@LoginFragment) {
            it.toString()
        }

        // onLoginModeChanged sets this LiveData to false, so switching the login type also runs
        // this observer.
        mViewModel.registerOrLoginLiveData.observe(this@LoginFragment) {
            onRegisterModeChanged(this, it)
        }

        mViewModel.loginTypeLiveData.observe(this@LoginFragment) {
            onLoginModeChanged(this, it)
        }

        // A successful login stores the raw access token and the whole TokenResp, then calls
        // getUserInfo. The answer to that call arrives in the userLiveData observer below, which
        // is where loading is dismissed.
        mViewModel.loginLiveData.observe(this@LoginFragment, object : IStateObserver<TokenResp>(null) {
            override fun onDataChange(data: TokenResp?) {
                TipDialog.show(
                    getString(R.string.login_success),
                    WaitDialog.TYPE.SUCCESS
                )
                SpUtils.put("sp_key_token", data?.accessToken)
                SpUtils.encode("sp_key_token_bean", data)
                mViewModel.getUserInfo()
            }

            override fun onError(errMessage: String?) {
                // A null error message is shown as an empty tip rather than being skipped.
                TipDialog.show(errMessage?:"", WaitDialog.TYPE.ERROR)
            }

            override fun onReload(view: View?) {}
        })


        mViewModel.userLiveData.observe(this@LoginFragment, object :
            IStateObserver<LoginResp>(null) {
            // Any non-null user whose type is not 0 skips device loading. For example, type 1
            // opens /device/device_activity and finishes the host activity without storing the
            // user fields. Type 0, or null data, falls through to the device request.
            override fun onDataChange(data: LoginResp?) {
                if (data != null && data.type != 0) {
                    dismissLoading()
                    ARouter.getInstance().build("/device/device_activity").navigation()
                    activity?.finish()
                    return
                }
                // The device request is sent before the user fields are stored, and its result is
                // handled by the userDeviceLiveData observer.
                mViewModel.getUserDeviceInfo()
                SpUtils.put("sp_key_user_info_name", data?.mobile)
                SpUtils.put("sp_key_user_info_ID", data?.id)
                SpUtils.put("sp_key_user_info_type", data?.type)
                dismissLoading()
            }

            override fun onError(errMessage: String?) {
                super.onError(errMessage)
                TipDialog.show(errMessage, WaitDialog.TYPE.ERROR)
            }

            override fun onReload(view: View?) {}
        })


        mViewModel.userDeviceLiveData.observe(this@LoginFragment, object :
            IStateObserver<List<DeviceResp>>(null) {
            override fun onDataChange(data: List<DeviceResp>?) {
                // The full list is persisted as JSON. Then one device is picked as current: the
                // first one named "MatataBot", or else index 0.
                // search device with name is "MatataBot"
                val targetIndex: Int = data!!.indexOfFirst {
                    it.name == "MatataBot"
                }
                if (data.isNotEmpty()) {
                    SpUtils.put(
                        "sp_key_user_device_info",
                        Gson().toJson(data)
                    )

                    // store the matched device, or the first one if none matched
                    if (targetIndex >= 0) {
                        SpUtils.put("sp_key_user_device_name", data[targetIndex].name)
                        SpUtils.put("SP_KEY_DEVICE_ID", data[targetIndex].id)
                        SpUtils.put("SP_KEY_DEVICE_MAC", data[targetIndex].macAddress)
                        SpUtils.put("sp_key_device_uuid", data[targetIndex].uuid)
                    } else {
                        SpUtils.put("sp_key_user_device_name", data[0].name)
                        SpUtils.put("SP_KEY_DEVICE_ID", data[0].id)
                        SpUtils.put("SP_KEY_DEVICE_MAC", data[0].macAddress)
                        SpUtils.put("sp_key_device_uuid", data[0].uuid)
                    }
                }
                dismissLoading()
                // Subscribers to this key receive one of three things: the device stored above
                // here, null from onDataEmpty, or an error String from onError. They must check the
                // type of what arrives.
                LiveDataBus.get().with("KEY_LIVEDATA_BUS_LOGIN").postValue(data[if (targetIndex >= 0) targetIndex else 0])
            }

            // An empty device list posts null on KEY_LIVEDATA_BUS_LOGIN instead of a device.
            override fun onDataEmpty() {
                super.onDataEmpty()
                dismissLoading()
                LiveDataBus.get().with("KEY_LIVEDATA_BUS_LOGIN").postValue(null)
            }

            // Here the error text itself is posted on the same channel that carries a DeviceResp
            // on success.
            override fun onError(errMessage: String?) {
                super.onError(errMessage)
                dismissLoading()
                LiveDataBus.get().with("KEY_LIVEDATA_BUS_LOGIN").postValue(errMessage)
            }

            override fun onReload(view: View?) {}
        })

    }

    /**
     * Listeners are wired first and observers second, so no LiveData value is delivered to the UI
     * before the inputs are bound.
     */
    override fun setupViews() {


        initListener()

        registerObserve()
    }

    /**
     * This resets only the flag and the icon. Each mode handler sets its own inputType on
     * etSmsCode right before calling it.
     */
    private fun resetEyeIcon() {
        isShowPassword = false
        binding.btnShow.setBackgroundResource(R.mipmap.ic_hide_pwd)
    }

    companion object {

        /**
         * If the field is hidden, it becomes visible and shows the open-eye icon, otherwise it
         * becomes a masked text password again. In both cases the cursor is moved to the end of
         * the text after the inputType change.
         */
        internal fun onShowPasswordClick(
            fragment: LoginFragment,
            binding: ContentMainBinding,
            view: View
        ) {
            //toggle password show or hide
            if (!fragment.isShowPassword) {
                binding.etSmsCode.inputType =
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                binding.etSmsCode.setSelection(binding.etSmsCode.text.length)
                binding.btnShow.setBackgroundResource(
                    R.mipmap.ic_show_pwd
                )
            } else {
                binding.etSmsCode.inputType =
                    InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                binding.etSmsCode.setSelection(binding.etSmsCode.text.length)
                binding.btnShow.setBackgroundResource(
                    R.mipmap.ic_hide_pwd
                )
            }
            // The flag is flipped last, so the check above always tests the state from before this
            // click.
            fragment.isShowPassword = !fragment.isShowPassword
        }

        /**
         * The register and login toggle is decided in the view model, and the result comes back
         * through registerOrLoginLiveData into onRegisterModeChanged.
         */
        internal fun onRoleClick(fragment: LoginFragment, view: View) {
            fragment.mViewModel.rolDataChanged()
        }

        /**
         * The fields are first reset to SMS-code entry, with a 6-character numeric code and an
         * 11-character phone number and the password container hidden. Register mode then also
         * shows llUserType and swaps the two button labels.
         */
        internal fun onRegisterModeChanged(fragment: LoginFragment, isRegisterMode: Boolean) {
            val binding = fragment.binding
            binding.etSmsCode.setText("")
            binding.llPwdContainer.visibility = View.GONE
            binding.tbGetSms.visibility = View.VISIBLE
            binding.etSmsCode.hint = fragment.getString(R.string.verify_code)
            binding.etSmsCode.inputType = InputType.TYPE_CLASS_NUMBER
            binding.etSmsCode.filters = arrayOf(InputFilter.LengthFilter(6))
            binding.etMobileNumber.hint = fragment.getString(R.string.input_phone)
            binding.etMobileNumber.inputType = InputType.TYPE_CLASS_PHONE
            binding.etMobileNumber.filters = arrayOf(InputFilter.LengthFilter(11))
            if (isRegisterMode) {
                binding.llUserType.visibility = View.VISIBLE
                binding.btLogin.text = fragment.getString(R.string.register)
                binding.tvRegister.text = fragment.getString(R.string.login)
            } else {
                binding.llUserType.visibility = View.GONE
                binding.btLogin.text = fragment.getString(R.string.login)
                binding.tvRegister.text = fragment.getString(R.string.register)
            }

            fragment.resetEyeIcon()
        }

        internal fun onSmsButtonClick(
            binding: ContentMainBinding,
            fragment: LoginFragment,
            view: View
        ) {
            // The countdown starts before the request is sent, so the button counts down whatever
            // the request returns.
            binding.tbGetSms.startTimer()
            fragment.mViewModel.getSmsCode(binding.etMobileNumber.text.toString())

        }

        internal fun onLoginModeChanged(fragment: LoginFragment, isLoginPassword: Boolean) {
            val binding = fragment.binding
            binding.etSmsCode.setText("")
            binding.btLogin.text = fragment.getString(R.string.login)
            // setValue dispatches to active observers at once, so onRegisterModeChanged(false)
            // runs here and applies the SMS layout. The password branch below then overwrites it.
            // Moving this line after the if-block would undo the password settings.
            fragment.mViewModel.registerOrLoginLiveData.value = false
            if (isLoginPassword) {
                binding.llPwdContainer.visibility = View.VISIBLE
                binding.tvLoginPwd.text = fragment.getString(R.string.login_by_code)
                binding.tbGetSms.visibility = View.GONE
                binding.etSmsCode.hint = fragment.getString(R.string.input_password)
                binding.etSmsCode.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                // In password mode the second field takes up to 20 characters and the first field
                // takes up to 50, so it can hold a phone number or an email.
                binding.etSmsCode.filters = arrayOf(InputFilter.LengthFilter(20))
                binding.etMobileNumber.hint = fragment.getString(R.string.input_phone_or_email)
                binding.etMobileNumber.inputType =
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                binding.etMobileNumber.filters = arrayOf(InputFilter.LengthFilter(50))
            } else {
                binding.llPwdContainer.visibility = View.GONE
                binding.tvLoginPwd.text = fragment.getString(R.string.login_by_pwd)
                binding.tbGetSms.visibility = View.VISIBLE
                binding.etSmsCode.hint = fragment.getString(R.string.verify_code)
                binding.etSmsCode.inputType = InputType.TYPE_CLASS_NUMBER
                binding.etSmsCode.filters = arrayOf(InputFilter.LengthFilter(6))
                binding.etMobileNumber.hint = fragment.getString(R.string.input_phone)
                binding.etMobileNumber.inputType = InputType.TYPE_CLASS_PHONE
                binding.etMobileNumber.filters = arrayOf(InputFilter.LengthFilter(11))
            }
            fragment.resetEyeIcon()
        }

        internal fun onLoginTypeClick(fragment: LoginFragment, view: View) {
            fragment.mViewModel.loginTypeDataChanged()
        }


        internal fun onLoginFormStateChanged(
            loginButton: MaterialButton,
            formState: LoginFormState
        ) {
            // The login button is enabled exactly when the latest form state reports valid data.
            loginButton.isEnabled = formState.isDataValid
        }

        internal fun onLoginClick(
            fragment: LoginFragment,
            binding: ContentMainBinding,
            view: View
        ) {
            // The loading shown here is dismissed only by the user and device observers, after the
            // login chain has moved on.
            fragment.showLoading()
            // The third argument is the position of the checked radio button among rgUserType's
            // children, so the second child gives 1. If nothing is checked, the id is -1,
            // findViewById returns null and indexOfChild(null) gives -1.
            fragment.mViewModel.login(
                binding.etMobileNumber.text.toString(),
                binding.etSmsCode.text.toString(),
                binding.rgUserType.indexOfChild(binding.rgUserType.findViewById(binding.rgUserType.checkedRadioButtonId))
            )
        }

    }


}
