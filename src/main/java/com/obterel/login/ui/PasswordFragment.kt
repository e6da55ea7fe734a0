/*
 * Runs a password-reset screen driven by an SMS code. Every edit to the mobile, code or password
 * field sends all three current values to the view model, and the form state it reports switches
 * the submit button on or off. Submitting shows loading and sends the code, the number and the
 * RSA-encrypted password. A data result pops back and posts VISIBLE on the bus key, while empty or
 * error results dismiss the loading.
 */
package com.obterel.login.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.navigation.findNavController
import com.obterel.architecture.base.BaseViewFragment
import com.obterel.architecture.network.net.IStateObserver
import com.obterel.architecture.support.LiveDataBus
import com.obterel.architecture.utils.RSAUtils
import com.obterel.login.R
import com.obterel.login.data.Forget
import com.obterel.login.databinding.LoginPasswordFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A simple [Fragment] subclass.
 */
class PasswordFragment : BaseViewFragment<PasswordViewModel, LoginPasswordFragmentBinding>() {
    /**
     * The view model is resolved lazily through the Koin viewModel delegate, so it is first
     * created when mViewModel is first read.
     */
    override val mViewModel: PasswordViewModel by viewModel()

    override fun getBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): LoginPasswordFragmentBinding {
        return LoginPasswordFragmentBinding.inflate(inflater, viewGroup, false)
    }

    /**
     * Listeners are attached before the view model's LiveData is observed.
     */
    override fun setupViews() {
        initListener()
        registerObserve()
    }

    private fun afterTextChanged(
        editText: EditText,
        afterChanged: ((String) -> Unit)
    ) {
        // After every edit, the watcher passes the field's whole text, not just the changed part,
        // to afterChanged.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                afterChanged.invoke(s.toString())
            }
        })
    }

    private fun initListener() {
        binding.run {
            ibBack.setOnClickListener { v ->
                v.findNavController().popBackStack()
                // Posts VISIBLE under this bus key after going back, the same signal sent after a
                // completed reset.
                LiveDataBus.get().with("KEY_LIVEDATA_BUS_TAMI_VIEW").postValue(View.VISIBLE)
            }
            // The countdown starts on each click before the code request is sent with the number
            // currently in the field.
            tbGetSms.setOnClickListener { view ->
                tbGetSms.startTimer()
                mViewModel.getSmsCode(etMobileNumber.text.toString())

            }
            // Each field's callback re-reads the other two fields, so loginDataChanged always gets
            // all three current values with the edited one taken from the callback.
            afterTextChanged(etSmsCode) {
                mViewModel.loginDataChanged(
                    etMobileNumber.text.toString(),
                    it,
                    etPassword.text.toString(),
                )
            }
            afterTextChanged(etMobileNumber) {
                // The SMS button's enabled state depends only on the mobile number, so it is
                // recomputed in this field's callback alone.
                tbGetSms.isEnabled = mViewModel.isSmsBtnEnabled(it)
                mViewModel.loginDataChanged(
                    it,
                    etSmsCode.text.toString(),
                    etPassword.text.toString(),
                )
            }
            afterTextChanged(etPassword) {
                mViewModel.loginDataChanged(
                    etMobileNumber.text.toString(),
                    etSmsCode.text.toString(),
                    it,

                    )
            }
            // The loading shown here is dismissed in onDataEmpty and onError.
            btLogin.setOnClickListener {
                showLoading()
                // Forget takes the values in this order: SMS code, mobile number, then the
                // encrypted password.
                mViewModel.forgot(
                    Forget(
                        etSmsCode.text.toString(),
                        etMobileNumber.text.toString(),
                        RSAUtils.encryptedData(etPassword.text.toString())
                    )
                )
            }
        }
    }

    private fun registerObserve() {
        // Observing with the fragment as lifecycle owner ties delivery to the fragment's
        // lifecycle.
        mViewModel.loginFormState.observe(this) { state ->
            binding.btLogin.isEnabled = state.isDataValid
        }
        mViewModel.forgotLiveData.observe(this, object :
            IStateObserver<String>(null) {
            override fun onDataChange(data: String?) {
                super.onDataChange(data)
                // The tip appears only for non-null data, but popping back and posting on the bus
                // happen for null data too.
                data?.let { success(getString(R.string.forgot_pwd_tip)) }
                binding.ibBack.findNavController().popBackStack()
                LiveDataBus.get().with("KEY_LIVEDATA_BUS_TAMI_VIEW").postValue(View.VISIBLE)
            }

            override fun onDataEmpty() {
                super.onDataEmpty()
                dismissLoading()
            }

            override fun onError(text: String?) {
                super.onError(text)
                dismissLoading()
                text?.let {
                    toast(it)
                }
            }

            // Reload is overridden with an empty body, so reload requests do nothing on this
            // screen.
            override fun onReload(v: View?) {}
        })
    }
}
