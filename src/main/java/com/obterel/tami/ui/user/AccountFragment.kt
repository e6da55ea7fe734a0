/*
 * Shows the account screen: the user's mobile number, an open or close label driven by the
 * password flag, and whether a device is bound. Taps on these lead to the password, car-binding
 * and login screens. setupViews wires click listeners, then registers observers, then asks
 * AccountViewModel to load user and device info, so results reach observers that are already
 * attached. A password change made elsewhere arrives as true on a LiveDataBus channel. A
 * successful logout opens LoginActivity and finishes the host activity.
 */
package com.obterel.tami.ui.user

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obterel.architecture.base.BaseViewFragment
import com.obterel.architecture.db.DeviceResp
import com.obterel.architecture.db.LoginResp
import com.obterel.architecture.network.DbHelper
import com.obterel.architecture.network.net.IStateObserver
import com.obterel.architecture.support.LiveDataBus
import com.obterel.architecture.utils.SpUtils
import com.obterel.login.LoginActivity
import com.obterel.tami.R
import com.obterel.tami.databinding.AccountFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountFragment : BaseViewFragment<AccountViewModel, AccountFragmentBinding>() {

    override val mViewModel by viewModel<AccountViewModel>()

    companion object {
        fun newInstance() = AccountFragment()
    }

    /**
     * Holds the last non-null user response received by the user-info observer.
     */
    var userData: LoginResp? = null

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AccountFragmentBinding {
        return AccountFragmentBinding.inflate(inflater, container, false)
    }

    private fun initListener() = binding.run {

        onPasswordClick()
        onLogoutClick()
        onCarBindingClick()
    }

    private fun registerObserver() {
        // The channel key must match the one the sender posts with; only a true value changes the
        // label, while false or null leave it as it is.
        LiveDataBus.get()
            .with("KEY_LIVEDATA_BUS_ACCOUNT", Boolean::class.java)
            .observe(this, ::observePasswordState)
        mViewModel.userInfoLiveData.observe(this, object : IStateObserver<LoginResp>(null) {
            override fun onDataChange(resp: LoginResp?) {
                super.onDataChange(resp)
                // A null response leaves both userData and the displayed text unchanged.
                resp?.let {
                    userData = resp
                    binding.run {
                        // The mobile number is also cached under sp_key_user_mobile, besides being
                        // shown.
                        SpUtils.put("sp_key_user_mobile", resp.mobile)
                        secondText.text = resp.mobile
                        thirdText.text = if (resp.password) {
                            getString(R.string.text_open)
                        } else {
                            getString(R.string.text_close)
                        }
                    }
                }
            }

            override fun onReload(v: View?) {

            }
        })
        mViewModel.deviceInfoLiveData.observe(
            this,
            object : IStateObserver<List<DeviceResp>>(null) {
                override fun onDataChange(resp: List<DeviceResp>?) {
                    super.onDataChange(resp)
                    // Any non-null list, even an empty one, sets the bound label; only a null list
                    // falls through to the not-bound branch below.
                    resp?.run {
                        binding.run {
                            firstText.text = getString(R.string.general_binding)
                            if (isNotEmpty()) {
                                // Saves the last device's name, e.g. with three devices it takes
                                // index 2.
                                SpUtils.put("sp_key_user_device_name", get(size - 1).name)
                            }
                            // Devices are stored through DbHelper only while the fragment is
                            // attached to an activity.
                            if (activity != null) {
                                DbHelper.insertDevice(resp)
                            }
                        }
                    } ?: run {
                        binding.firstText.text = getString(R.string.text_not_bound)
                    }
                }

                override fun onDataEmpty() {
                    super.onDataEmpty()
                    binding.firstText.text = getString(R.string.text_not_bound)
                }

                override fun onReload(v: View?) {

                }
            },
        )
        mViewModel.logoutLiveData.observe(this) { observeLogoutState(it) }
    }

    override fun setupViews() {
        initListener()
        // Observers are registered before the loads start so the results are not posted to
        // LiveData with no observer yet.
        registerObserver()
        mViewModel.getUserInfo()
        mViewModel.getDeviceInfo()
    }

    private fun observePasswordState(changed: Boolean?) {
        if (changed == true) {
            binding.thirdText.text = getString(R.string.text_open)
        }
    }

    private fun observeLogoutState(loggedOut: Boolean?) {
        // logoutLiveData starts as false, so its first delivery is ignored and navigation happens
        // only after logout posts true.
        if (loggedOut != true) {
            return
        }
        startActivity(Intent(activity, LoginActivity::class.java))
        // Finishing the host activity removes the account screen from the back stack once the
        // login screen is open.
        activity?.finish()
    }

    private fun AccountFragmentBinding.onPasswordClick() {
        thirdText.setOnClickListener {
            startActivity(Intent(activity, PasswordActivity::class.java))
        }
    }

    private fun AccountFragmentBinding.onLogoutClick() {
        button.setOnClickListener {
            mViewModel.logout()
        }
    }

    private fun AccountFragmentBinding.onCarBindingClick() {
        firstText.setOnClickListener {
            startActivity(
                Intent(activity, CarBindingActivity::class.java)
            )
        }
    }
}
