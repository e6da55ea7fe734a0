/*
 * Resets the account password using an SMS code sent to the stored mobile number. Every edit to
 * the code or either password field is passed to PasswordViewModel.loginDataChanged. The submit
 * button's enabled state follows passwordFormState. On submit, the fields are checked locally
 * before a Forget request goes out with the RSA-encrypted password. When forgotLiveData delivers
 * data, the fragment shows it, posts an account event on LiveDataBus and closes the host activity.
 */
package com.obterel.tami.ui.user

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.kongzue.dialogx.dialogs.PopTip
import com.obterel.architecture.base.BaseViewFragment
import com.obterel.architecture.ktx.afterTextChanged
import com.obterel.architecture.network.net.IStateObserver
import com.obterel.architecture.support.LiveDataBus
import com.obterel.architecture.utils.RSAUtils
import com.obterel.architecture.utils.SpUtils
import com.obterel.architecture.utils.checkPas
import com.obterel.tami.R
import com.obterel.tami.data.model.Forget
import com.obterel.tami.databinding.PasswordFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 密码页面
 *
 */
class PasswordFragment : BaseViewFragment<PasswordViewModel, PasswordFragmentBinding>() {

    override val mViewModel: PasswordViewModel by viewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): PasswordFragmentBinding {
        return PasswordFragmentBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        initListener()
        registerObserver()
    }

    private fun initListener() {
        // The same stored number is used for the hint, the SMS request and the Forget request;
        // when it is null, no code is requested and submit sends nothing.
        val phone = SpUtils.getString("sp_key_user_mobile", "")
        binding.hintText.text = phone
        binding.toggleButton.setOnClickListener {
            activity?.finish()
        }

        binding.sendCodeButton.setOnClickListener {
            // The countdown starts before the phone check, so it runs even when no request is
            // made.
            binding.sendCodeButton.startTimer()
            phone?.let { mobile -> mViewModel.getSmsCode(mobile) }
        }

        // Each field listener passes its own new text plus the current text of the other two, so
        // the view model always validates all three together.
        binding.etSmsCode.afterTextChanged {
            mViewModel.loginDataChanged(
                it,
                binding.etPassword.text.toString(),
                binding.etPassword2.text.toString()
            )
        }

        binding.etPassword.afterTextChanged {
            mViewModel.loginDataChanged(
                binding.etSmsCode.text.toString(),
                it,
                binding.etPassword2.text.toString()
            )
        }

        binding.etPassword2.apply {
            afterTextChanged {
                mViewModel.loginDataChanged(
                    binding.etSmsCode.text.toString(),
                    binding.etPassword.text.toString(),
                    it
                )
            }
        }

        binding.submitButton.setOnClickListener {
            // Checks run in order and the first failure picks the message; for example, a
            // five-digit code shows the code message even if the passwords also differ.
            val msgRes = if (binding.etSmsCode.text.toString().length != 6) {
                R.string.please_enter_the_correct_verification_code
            } else if (!checkPas(binding.etPassword.text.toString())) {
                R.string.invalid_password
            } else if (binding.etPassword.text.toString() != binding.etPassword2.text.toString()) {
                R.string.password_inconsistent
            } else {
                if (phone != null) {
                    mViewModel.forgot(
                        Forget(
                            binding.etSmsCode.text.toString(),
                            phone,
                            RSAUtils.encryptedData(binding.etPassword2.text.toString())
                        )
                    )
                }
                // Returning skips the PopTip, so a valid submit shows nothing until forgotLiveData
                // reports back.
                return@setOnClickListener
            }
            PopTip.show(getString(msgRes))
        }
    }

    private fun registerObserver() {

        mViewModel.smsLiveData.observe(this) {
        }

        mViewModel.forgotLiveData.observe(this, object : IStateObserver<String?>(null) {
            override fun onDataChange(data: String?) {
                super.onDataChange(data)
                data?.let { toast(it) }
                // The key string must match the one other observers register with LiveDataBus, or
                // they will not receive this true value.
                LiveDataBus.get().with("KEY_LIVEDATA_BUS_ACCOUNT").postValue(true)
                // 直接退出当前界面
                activity?.finish()
            }

            override fun onReload(v: View?) {

            }

            override fun onDataEmpty() {
                super.onDataEmpty()
            }

            override fun onError(error: String?) {
                super.onError(error)
            }
        })

        mViewModel.passwordFormState.observe(this) { state ->
            binding.submitButton.isEnabled = state.isDataValid
            state.codeError?.let { }
            state.passwordError?.let { }
            state.password2Error?.let { }
        }
    }
}
