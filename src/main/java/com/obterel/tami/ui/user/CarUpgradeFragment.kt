package com.obterel.tami.ui.user

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import cn.com.heaton.blelibrary.ble.utils.ByteUtils
import com.blankj.utilcode.util.LogUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.obterel.architecture.base.BaseViewFragment
import com.obterel.architecture.ble.BleFactoryCommand
import com.obterel.architecture.ktx.afterTextChanged
import com.obterel.architecture.network.net.IStateObserver
import com.obterel.architecture.utils.SpUtils
import com.obterel.architecture.utils.ascii2ByteArray
import com.obterel.architecture.utils.getWiFiInfo
import com.obterel.device.data.model.DeviceVersion
import com.obterel.tami.R
import com.obterel.tami.databinding.CarUpgradeFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen for a Bluetooth-connected car: it connects after location permission is granted, switches
 * the car's language, reads its firmware version, then pushes Wi-Fi credentials and OTA commands
 * step by step, driven by the view model's result codes.
 */
class CarUpgradeFragment :
    BaseViewFragment<CarUpgradeViewModel, CarUpgradeFragmentBinding>() {

    /**
     * Resolved lazily through Koin, so the view model is first created when a listener or observer
     * touches it.
     */
    override val mViewModel: CarUpgradeViewModel by viewModel()

    companion object {
        fun newInstance(): CarUpgradeFragment = CarUpgradeFragment()
    }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CarUpgradeFragmentBinding {
        return CarUpgradeFragmentBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        // Listeners are attached before observers, but both run during setup, so any LiveData
        // value delivered on observe finds the views already configured.
        initListener()
        registerObserver()
    }

    private fun initListener() {
        // The stored language defaults to Chinese and the version text to "0.0.0" until the car
        // reports its real version.
        val chinese = SpUtils.getBoolean("sp_key_car_language", true)
        val localVersion = SpUtils.getString("sp_key_device_version", "0.0.0")
        binding.apply {
            rgLanguage.check(if (chinese) R.id.rb_chinese else R.id.rb_english)
            tvVersion.text = getString(R.string.car_ota_current_version_text, localVersion)
            // Switching needs a live connection; otherwise the radio group is reset to the
            // language read at setup, and the listener returns without sending anything.
            rgLanguage.setOnCheckedChangeListener { _, checkedId ->
                if (!mViewModel.isConnected()) {
                    toast(getString(R.string.no_connect))
                    // restore the previous selection while the car is not connected
                    rgLanguage.check(if (chinese) R.id.rb_chinese else R.id.rb_english)
                    return@setOnCheckedChangeListener
                }
                // Any checked id other than rb_chinese is treated as English.
                val newChinese: Boolean = when (checkedId) {
                    R.id.rb_chinese -> {
                        mViewModel.switchChinese()
                        true
                    }

                    else -> {
                        mViewModel.switchEnglish()
                        false
                    }
                }
                // Persisting the choice lets the next opening of this screen restore the same
                // radio selection.
                SpUtils.put("sp_key_car_language", newChinese)
                success(getString(R.string.reboot_car))
            }
            btnPermissionConnect.setOnClickListener { requestPermission() }
            // Both text fields feed loadDataChange with the current name and password pair; the
            // resulting passwordFormState enables or disables the submit button.
            etWifiName.afterTextChanged {
                //切换网络名称时,需要取消5g网络提示
                lySend5gTips.visibility = View.GONE
                mViewModel.loadDataChange(it, etWifiPwd.text.toString())
            }
            etWifiPwd.afterTextChanged {
                mViewModel.loadDataChange(etWifiName.text.toString(), it)
            }
            // Submitting only sends the Wi-Fi name; the rest of the upgrade chain continues from
            // resultLiveData.
            btnNetSubmit.setOnClickListener { send() }
        }
    }

    private fun registerObserver() {
        // True enables the language controls and triggers a version read; false disables them,
        // reopens the connect button and clears any loading dialog.
        mViewModel.connectStateLiveData.observe(this) {
            binding.apply {
                if (it) {
                    rgLanguage.isEnabled = true
                    rbChinese.isEnabled = true
                    rbEnglish.isEnabled = true
                    btnPermissionConnect.isEnabled = false
                    btnPermissionConnect.text = getString(R.string.device_connected)
                    mViewModel.readCarVersion()
                    success(getString(R.string.connect_success))
                } else {
                    rgLanguage.isEnabled = false
                    rbChinese.isEnabled = false
                    rbEnglish.isEnabled = false
                    btnPermissionConnect.isEnabled = true
                    btnPermissionConnect.text = getString(R.string.device_unconnected)
                    toast(getString(R.string.connect_failed))
                    dismissLoading()
                }
            }
        }

        // A null version is ignored; otherwise it replaces the stored placeholder text and is
        // passed on for the latest-version check.
        mViewModel.versionDataLiveData.observe(this) {
            if (it != null) {
                binding.tvVersion.text = getString(R.string.car_ota_current_version_text, it)
                mViewModel.checkLastVersion(it)
            }
        }

        // The loading dialog is dismissed only on true; false leaves it as it is.
        mViewModel.loadingLiveData.observe(this) {
            if (it) {
                dismissLoading()
            }
        }
        mViewModel.cmdErrorLiveData.observe(this) {
            error(getString(R.string.error_try))
        }
        mViewModel.passwordFormState.observe(this) {
            binding.btnNetSubmit.isEnabled = it.isDataValid
        }

        // A non-null DeviceVersion reveals the Wi-Fi form, prefills the current SSID and stores
        // the OTA host and text under the "host" and "otaUrl" keys.
        mViewModel.versionLiveData.observe(this, object : IStateObserver<DeviceVersion>(null) {
            override fun onDataChange(data: DeviceVersion?) {
                super.onDataChange(data)
                if (data != null) {
                    val wifiInfo = context?.let { getWiFiInfo(it) }
                    binding.tvState.text = getString(R.string.car_upgrade_start)
                    binding.tvState.setCompoundDrawablesWithIntrinsicBounds(
                        null, null,
                        activity?.let { ctx ->
                            AppCompatResources.getDrawable(ctx, R.mipmap.mtss_dialog_uploading)
                        }, null
                    )
                    binding.apply {
                        lySend.visibility = View.VISIBLE
                        lyProgress.visibility = View.VISIBLE
                        btnNetSubmit.visibility = View.VISIBLE
                        etWifiName.setText(wifiInfo?.wifiSsid)
                        // When the Wi-Fi info is unavailable, the network counts as not 2.4GHz, so
                        // the 5G hint is shown.
                        val is24GHz = wifiInfo?.is24GHz ?: false
                        // the 5G hint is only shown when the current network is not 2.4GHz
                        lySend5gTips.visibility = if (is24GHz) View.GONE else View.VISIBLE
                    }
                    SpUtils.put("host", data.otaHost)
                    SpUtils.put("otaUrl", data.otaTxt)
                }
            }

            override fun onReload(v: View?) {}
        })
        // Each code triggers the next step: 1 sends the password, 2 the OTA path, 3 the OTA
        // version, 4 the start command, and 7 the upgrade. 5 switches to the progress bar, 12
        // reports the reboot and 99 hides everything. Null or unlisted codes only dismiss the
        // loading dialog.
        mViewModel.resultLiveData.observe(this) {
            LogUtils.a("CarUpgradeFragment", it)
            if (it == null) {
                dismissLoading()
                return@observe
            }

            when (it) {
                1 -> {
                    // The password is embedded in the quoted command text; content.length is the
                    // character count, which matches the byte count only for single-byte ASCII
                    // text.
                    val content = "wifi.set_wifi_password(\"${binding.etWifiPwd.text}\")"
                    val cmd = content.ascii2ByteArray()
                    val wifiPwd = BleFactoryCommand.writeWifiPwd(cmd, content.length)
                    mViewModel.sendWifiPwd(wifiPwd)
                }

                2 -> {
                    mViewModel.sendOtaPath()
                }

                3 -> {
                    mViewModel.sendOtaVersion()
                }

                4 -> {
                    mViewModel.sendOtaStart()
                    showLoading("等待小车重启...")
                    // Submit stays disabled while waiting for the reboot, so the chain cannot be
                    // started twice.
                    binding.btnNetSubmit.isEnabled = false
                }

                5 -> {
                    dismissLoading()
                    binding.lySend.visibility = View.GONE
                    binding.lyProgress.visibility = View.GONE
                    binding.btnNetSubmit.visibility = View.GONE
                    // The progress bar becomes visible here and is then filled from
                    // bleDataLiveData values.
                    binding.progress.visibility = View.VISIBLE
                }

                7 -> {
                    mViewModel.sendUpgrade()
                }

                12 -> {
                    success("小车正在重启")
                }

                99 -> {
                    dismissLoading()
                    binding.lySend.visibility = View.GONE
                    binding.lyProgress.visibility = View.GONE
                    binding.btnNetSubmit.visibility = View.GONE
                    binding.progress.visibility = View.GONE
                }

                else -> {
                    dismissLoading()
                }
            }
        }
        mViewModel.bleDataLiveData.observe(this) {
            // Each received value is assigned directly as the progress, within the bar's own
            // range.
            binding.progress.progress = it
        }
        mViewModel.errorCodeLiveData.observe(this) {
            // Known failure codes show a specific message; 20, 21 and 22 share one generic upgrade
            // failure. Any other code only dismisses loading.
            when (it) {
                3 -> error(getString(R.string.OTA_READ_CONFIGURATION_FAILURE))
                6 -> error(getString(R.string.OTA_CHECK_BATTERY_FAILURE))
                9 -> error(getString(R.string.OTA_UPGRADE_START_FAILURE))
                17 -> error(getString(R.string.OTA_CONNECT_CLOUD_SERVERS_FAILURE))
                13 -> error(getString(R.string.OTA_CONNECT_AP_FAILURE))
                20, 21, 22 -> error(getString(R.string.OTA_UPGRADE_FAILURE))
                else -> dismissLoading()
            }
        }
    }

    /**
     * 发送wifi名称
     */
    private fun send() {
        // The loading dialog opened here stays up until a later result, error code or connection
        // change dismisses it.
        showLoading()
        val content = "wifi.set_wifi_name(\"${binding.etWifiName.text}\")"
        ByteUtils.toHexString(content.ascii2ByteArray())
        val wifiName =
            BleFactoryCommand.writeWifiSsid(content.ascii2ByteArray(), content.length)
        LogUtils.a(wifiName)
        mViewModel.sendWifiName(wifiName)
    }

    /**
     * 请求权限
     */
    private fun requestPermission() {
        val permission = XXPermissions.with(activity)
        // Both fine and coarse location must be granted before the connection attempt starts.
        permission.permission("android.permission.ACCESS_FINE_LOCATION")
        permission.permission("android.permission.ACCESS_COARSE_LOCATION")
        permission.request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                if (all) {
                    mViewModel.connect()
                    // The button is disabled during connecting; the connect-state observer either
                    // keeps it disabled or re-enables it on failure.
                    binding.btnPermissionConnect.isEnabled = false
                    binding.btnPermissionConnect.text = getString(R.string.device_connecting)
                    showLoading()
                } else {
                    showToast(getString(R.string.permission_part_denied))
                }
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                // A permanent denial opens the app's permission settings, since the system will no
                // longer show the request dialog.
                if (never) {
                    showToast(getString(R.string.permission_denied))
                    activity?.let { XXPermissions.startPermissionActivity(it, permissions) }
                } else {
                    showToast(getString(R.string.permission_denied2))
                }
            }
        })
    }

    override fun onDestroyView() {
        // The view model is released before the view is torn down, while the fragment is still
        // attached.
        mViewModel.release()
        super.onDestroyView()
    }
}
