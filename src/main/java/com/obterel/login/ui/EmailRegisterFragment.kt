/*
 * Runs an email registration screen with email, code, password, privacy-consent and user-type
 * inputs, and sends the filled form to the view model. Every text or checkbox change passes all
 * four form values to loginDataChanged, and the resulting loginFormState sets field errors and
 * enables the submit button. Submitting shows a loading state and registers with an encrypted
 * password. On success the token is saved and user details are requested. The user-details
 * observer saves those details, ends the loading state and posts on the login bus key. setupViews
 * wires the listeners before the observers.
 */
package com.obterel.login.ui

import android.text.Editable
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.obterel.architecture.base.BaseViewFragment
import com.obterel.architecture.db.TokenResp
import com.obterel.architecture.network.net.IStateObserver
import com.obterel.architecture.support.LiveDataBus
import com.obterel.architecture.utils.RSAUtils
import com.obterel.architecture.utils.SpUtils
import com.obterel.login.R
import com.obterel.login.data.model.EmailRegisterDto
import com.obterel.login.data.model.vo.UserDetailsVO
import com.obterel.login.databinding.EmailRegisterFragmentBinding
import com.obterel.login.di.setSpannableText
import org.koin.androidx.viewmodel.ext.android.viewModel

class EmailRegisterFragment :
    BaseViewFragment<EmailRegisterViewModel, EmailRegisterFragmentBinding>() {

    override val mViewModel: EmailRegisterViewModel by viewModel()

    override fun getBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): EmailRegisterFragmentBinding {
        return EmailRegisterFragmentBinding.inflate(inflater, container, false)
    }
    /**
     * Wraps a TextWatcher so that only afterTextChanged does work, handing the finished text to
     * the callback as a String.
     */
    private fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
        this.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                afterTextChanged(editable.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // ignore
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // ignore
            }
        })
    }

    /**
     * loginDataChanged always takes the whole form. So in each listener below, the changed value
     * comes from the callback and the other values are read from their views at that moment.
     */
    private fun initListener() {

        binding.apply {
            ibBack.setOnClickListener {
                // 返回上一页
                it.findNavController().popBackStack()
                // Going back also posts VISIBLE on the bus so the previous screen can restore its view.
                LiveDataBus.get().with("KEY_LIVEDATA_BUS_TAMI_VIEW").postValue(View.VISIBLE)
            }

            // The binding is passed as the receiver of apply, so the companion helper can reach
            // the views without an instance.
            tbGetSms.setOnClickListener { view -> requestSmsCode(this, this@EmailRegisterFragment, view) }

            etSmsCode.afterTextChanged {
                mViewModel.loginDataChanged(
                    etEmail.text.toString(),
                    it,
                    etPassword.text.toString(),
                    cbPrivacy.isChecked
                )
            }

            etEmail.afterTextChanged {
                // The code button's enabled state depends only on the email text, so a code can be
                // requested before the password or consent are filled in.
                tbGetSms.isEnabled = mViewModel.isSmsBtnEnabled(it)
                mViewModel.loginDataChanged(
                    it,
                    etSmsCode.text.toString(),
                    etPassword.text.toString(),
                    cbPrivacy.isChecked
                )
            }
            etPassword.afterTextChanged {
                mViewModel.loginDataChanged(
                    etEmail.text.toString(),
                    etSmsCode.text.toString(),
                    it,
                    cbPrivacy.isChecked
                )
            }
            // Offsets into the text of R.string.privacy_text that are handed to setSpannableText
            // as two ranges; editing that string means revisiting these numbers.
            val serviceBtnStart = 7
            val serviceBtnEnd = 15
            val privacyBtnStart = 16
            val privacyBtnEnd = 22
            var spanStr = SpannableStringBuilder().apply {
                append(getString(R.string.privacy_text))
            }
            // Setup needs an attached activity; if activity is null, the !! throws a
            // NullPointerException.
            spanStr = activity?.let {
                setSpannableText(
                    it,
                    spanStr,
                    serviceBtnStart,
                    serviceBtnEnd,
                    privacyBtnStart,
                    privacyBtnEnd
                )
            }!!

            binding.tvPrivacy.apply {
                // LinkMovementMethod is what lets clickable spans in this TextView receive taps.
                // The transparent highlight stops a coloured background from flashing over the
                // tapped span.
                movementMethod = LinkMovementMethod.getInstance()
                text = spanStr
                highlightColor = ContextCompat.getColor(requireActivity(), android.R.color.transparent)
            }

            // Consent is part of form validity, so toggling the box can enable or disable btLogin
            // just like a text edit.
            cbPrivacy.setOnCheckedChangeListener { buttonView, isChecked ->
                mViewModel.loginDataChanged(
                    etEmail.text.toString(),
                    etSmsCode.text.toString(),
                    etPassword.text.toString(),
                    isChecked
                )
            }

            btLogin.setOnClickListener { view -> submitRegistration(this@EmailRegisterFragment, this, view) }

            btnShow.setOnClickListener { view -> togglePasswordVisibility(this@EmailRegisterFragment, this, view) }
        }

    }


    /**
     * Observers are bound to the fragment's lifecycle, so they stop getting updates when it is
     * destroyed.
     */
    private fun registerObserve() {
        mViewModel.loginFormState.observe(
            this,
            Observer { onLoginFormStateChanged(this@EmailRegisterFragment, it) }
        )

        mViewModel.registerLiveData.observe(this,
            object : IStateObserver<TokenResp>(null) {
                override fun onDataChange(data: TokenResp?) {
                    super.onDataChange(data)
                    // The success tip is shown before the details request, while the loading state
                    // from submitRegistration is still up.
                    TipDialog.show(
                        getString(R.string.register_success),
                        WaitDialog.TYPE.SUCCESS
                    )
                    // Stores the access token alone under sp_key_token and the whole response
                    // encoded under sp_key_token_bean; a null response stores nulls.
                    SpUtils.apply {
                        put("sp_key_token", data?.accessToken)
                        encode("sp_key_token_bean", data)
                    }
                    // User details are fetched straight after registration succeeds, with the
                    // token stored above. Their observer below ends the loading state.
                    mViewModel.getUserDetailsInfo()
                }

                // An empty register response ends the loading state here, because no user-details
                // call follows.
                override fun onDataEmpty() {
                    super.onDataEmpty()
                    dismissLoading()
                    TipDialog.show(
                        getString(R.string.request_failed),
                        WaitDialog.TYPE.ERROR
                    )
                }

                override fun onReload(v: View?) {
                }

                // The loading state always ends, but a toast appears only when the error text is
                // non-null.
                override fun onError(error: String?) {
                    super.onError(error)
                    dismissLoading()
                    error?.apply {
                        toast(this)
                    }
                }
            })

        mViewModel.userDetailsLiveData.observe(this,
            object : IStateObserver<UserDetailsVO>(null) {
                // Saves email, id and type as separate keys plus the whole object encoded, then
                // ends loading. Posting null on the login bus signals that registration finished.
                override fun onDataChange(data: UserDetailsVO?) {
                    SpUtils.apply {
                        put("sp_key_user_info_name", data?.email)
                        put("sp_key_user_info_ID", data?.id)
                        put("sp_key_user_info_type", data?.type)
                        encode("sp_key_user_details_info", data)
                    }
                    dismissLoading()
                    LiveDataBus.get().with("KEY_LIVEDATA_BUS_LOGIN").postValue(null)
                }

                // An empty details response still counts as finished: loading ends and the same
                // login event is posted, only without saving details.
                override fun onDataEmpty() {
                    super.onDataEmpty()
                    dismissLoading()
                    LiveDataBus.get().with("KEY_LIVEDATA_BUS_LOGIN").postValue(null)
                }

                override fun onReload(v: View?) {
                }

                // On error no login event is posted, so the user stays on this screen with the
                // message.
                override fun onError(error: String?) {
                    super.onError(error)
                    dismissLoading()
                    TipDialog.show(error)
                }
            })

    }

    /**
     * Listeners come first and observers second; both need the binding to be ready.
     */
    override fun setupViews() {
        initListener()
        registerObserve()
    }

    companion object {
        /**
         * Only non-null errors are written to their fields. The submit button simply mirrors
         * isDataValid.
         */
        private fun onLoginFormStateChanged(
            fragment: EmailRegisterFragment,
            loginFormState: LoginFormState
        ) {

            loginFormState.usernameError?.let {
                fragment.binding.etEmail.error = fragment.getString(it)
            }
            loginFormState.smsCodeError?.let {
                fragment.binding.etSmsCode.error = fragment.getString(it)
            }
            loginFormState.passwordError?.let {
                fragment.binding.etPassword.error = fragment.getString(it)
            }
            fragment.binding.btLogin.isEnabled = loginFormState.isDataValid

        }
        /**
         * The countdown on tbGetSms starts before the request is made, using the email text as it
         * is at the time of the tap.
         */
        private fun requestSmsCode(
            binding: EmailRegisterFragmentBinding,
            fragment: EmailRegisterFragment,
            view: View
        ) {
            binding.tbGetSms.startTimer()
            fragment.mViewModel.getEmailCode(binding.etEmail.text.toString())
        }

        /**
         * The user type sent is the position of the checked button among rgUserType's children,
         * counting from zero. For example, checking the second child sends 1. Any child view that
         * is not a radio button also counts toward that position.
         */
        private fun submitRegistration(
            fragment: EmailRegisterFragment,
            binding: EmailRegisterFragmentBinding,
            view: View
        ) {
            fragment.showLoading()
            val radioGroup = binding.rgUserType
            fragment.mViewModel.register(
                EmailRegisterDto(
                    binding.etEmail.text.toString(),
                    binding.etSmsCode.text.toString(),
                    RSAUtils.encryptedData(binding.etPassword.text.toString()),
                    radioGroup.indexOfChild(radioGroup.findViewById(radioGroup.checkedRadioButtonId))
                )
            )
        }

        /**
         * Branches on isShowPassword before flipping it, so each tap alternates between visible
         * and masked input. setSelection puts the cursor back at the end after inputType changes,
         * and the button icon is swapped to match.
         */
        private fun togglePasswordVisibility(
            fragment: EmailRegisterFragment,
            binding: EmailRegisterFragmentBinding,
            view: View
        ) {
            if (!fragment.isShowPassword) {//显示密码
                binding.etPassword.inputType =
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                binding.etPassword.setSelection(binding.etPassword.text.length) //设置光标的位置
                binding.btnShow.setBackgroundResource(R.mipmap.ic_show_pwd)
            } else { //隐藏密码
                binding.etPassword.inputType =
                    (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                binding.etPassword.setSelection(binding.etPassword.text.length)
                binding.btnShow.setBackgroundResource(R.mipmap.ic_hide_pwd)
            }
            fragment.isShowPassword = !fragment.isShowPassword

        }
    }



    /**
     * False means the password is currently masked; togglePasswordVisibility is the only code that
     * changes it.
     */
    private var isShowPassword: Boolean = false

}
