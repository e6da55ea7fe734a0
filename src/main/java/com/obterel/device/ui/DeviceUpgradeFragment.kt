/*
 * Runs the car's firmware-upgrade screen: it connects to the car after location permission is
 * granted, shows its firmware version, switches its language and steps through an OTA upgrade. UI
 * listeners call into the view model, and the view model answers through LiveData observers
 * registered in registerObserver. Each code posted on resultLiveData triggers the next command:
 * Wi-Fi password, OTA path, OTA version, then start. The language choice and the last known
 * version are kept in SpUtils and read when the screen opens, and OTA host data from the server is
 * written back to SpUtils.
 */
package com.obterel.device.ui

import android.Manifest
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
import com.obterel.device.R
import com.obterel.device.data.model.DeviceVersion
import com.obterel.device.databinding.DeviceUpgradeFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeviceUpgradeFragment : BaseViewFragment<DeviceUpgradeViewModel, DeviceUpgradeFragmentBinding>(){
    /**
     * The view model is supplied by Koin and shared by every listener and observer in this
     * fragment.
     */
    override val mViewModel: DeviceUpgradeViewModel by viewModel()

    companion object{
        fun newInstance() = DeviceUpgradeFragment()
    }

    override fun getBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): DeviceUpgradeFragmentBinding = DeviceUpgradeFragmentBinding.inflate(inflater, viewGroup, false)

    override fun setupViews() {
        initListener()

        registerObserver()
    }

    /**
     * Releases the view model's resources each time the view is torn down, not only when the
     * fragment itself is destroyed.
     */
    override fun onDestroyView() {
        mViewModel.release()
        super.onDestroyView()
    }

    /**
     * Before any connection, the UI is seeded from stored values: the language defaults to Chinese
     * (true) and the version to "0.0.0".
     */
    private fun initListener(){
        // 小车默认中文
        val isChinese = SpUtils.getBoolean("sp_key_car_language", true)
        val version = SpUtils.getString("sp_key_device_version", "0.0.0")
        binding.rgLang.check(
            if(isChinese) R.id.rb_chinese else R.id.rb_english
        )
        binding.tvCurrentVersion.text = getString(R.string.car_version, version)
        // If the car is not connected, the selection is reset to the language read when this
        // listener was set up, not to any value stored later.
        binding.rgLang.setOnCheckedChangeListener { group, checkedId ->
            // 小车未连接，提示连接后再切换
            if(!mViewModel.isConnected()) {
                toast(getString(R.string.no_connect))
                binding.rgLang.check(
                    if(isChinese) R.id.rb_chinese else R.id.rb_english
                )
                return@setOnCheckedChangeListener
            }

            // 已连接，切换语言，重启小车
            val isChinese = when(checkedId){
                R.id.rb_chinese -> {
                    mViewModel.switchChinese()
                    true
                }
                else -> {
                    mViewModel.switchEnglish()
                    false
                }
            }
            // The choice is stored so the radio group shows it the next time the screen opens.
            SpUtils.put("sp_key_car_language", isChinese)

            success(getString(R.string.reboot_car))
        }
        // Starts the OTA chain by sending the SSID wrapped in a command string; later steps follow
        // from resultLiveData codes.
        binding.btnUpgrade.setOnClickListener {
            showLoading()
            // For example, the SSID "Home" gives wifi.set_wifi_name("Home"), and its length of 26
            // characters is passed with the ASCII bytes.
            val data = "wifi.set_wifi_name(\"${binding.etWifiName.text}\")"
            ByteUtils.toHexString(data.ascii2ByteArray())
            val result = BleFactoryCommand.writeWifiSsid(
                data.ascii2ByteArray(),
                data.length
            )

            mViewModel.sendWifiName(result)
        }
        binding.tvConnect.setOnClickListener {
            requestPermission()
        }
        // Editing either field re-checks the name and password together, and the result returns
        // through passwordFormState to enable or disable the upgrade button.
        binding.etWifiName.afterTextChanged {
            // 修改wifi，隐藏提示
            binding.tvWifiTip.visibility = View.GONE
            mViewModel.loadDataChange(it, binding.etWifiPwd.text.toString())
        }
        binding.etWifiPwd.afterTextChanged {
            mViewModel.loadDataChange(binding.etWifiName.text.toString(), it)
        }
    }

    private fun registerObserver(){
        // When connected, the language controls are enabled and the connect button is locked. When
        // disconnected, the reverse happens and any loading dialog is dismissed.
        mViewModel.connectStateLiveData.observe(this) {
            if(it){
                binding.rgLang.isEnabled = true
                binding.rbChinese.isEnabled = true
                binding.rbEnglish.isEnabled = true

                binding.tvConnect.isEnabled = false
                binding.tvConnect.text = getString(R.string.connected)

                // 先读取版本号
                mViewModel.readCarVersion()

                success(getString(R.string.connect_success))
            }else{
                binding.rgLang.isEnabled = false
                binding.rbChinese.isEnabled = false
                binding.rbEnglish.isEnabled = false

                binding.tvConnect.isEnabled = true
                binding.tvConnect.text = getString(R.string.disconnect)

                toast(getString(R.string.connect_failed))
                dismissLoading()
            }
        }
        // Null versions are ignored. A non-null version updates the label and starts the
        // latest-firmware lookup, whose answer arrives on versionLiveData.
        mViewModel.versionDataLiveData.observe(this) {
            if(it != null){
                binding.tvCurrentVersion.text = getString(R.string.car_version, it)

                // 根据小车版本检查最新固件
                mViewModel.checkLastVersion(it)
            }
        }
        // Only a true value closes the loading dialog; a false value changes nothing.
        mViewModel.loadingLiveData.observe(this) {
            if(it) {
                dismissLoading()
            }
        }

        // A non-null latest version reveals the Wi-Fi fields and the upgrade button. The OTA host
        // and text are stored under the "host" and "otaUrl" keys.
        mViewModel.versionLiveData.observe(this, object : IStateObserver<DeviceVersion>(null){
            override fun onDataChange(data: DeviceVersion?) {
                super.onDataChange(data)

                if(data != null){
                    val info = context?.let { getWiFiInfo(it) }
                    binding.tvLatestVersion.text = getString(R.string.last_version_tip2)
                    binding.tvLatestVersion.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        activity?.let { AppCompatResources.getDrawable(it, R.mipmap.ic_new_version) },
                        null
                    )
                    binding.llWifiName.visibility = View.VISIBLE
                    binding.llWifiPwd.visibility = View.VISIBLE
                    binding.btnUpgrade.visibility = View.VISIBLE

                    // If the context is gone, info is null, the SSID field is cleared and the tip
                    // is shown.
                    binding.etWifiName.setText(info?.wifiSsid)
                    if(info?.is24GHz == true){
                        binding.tvWifiTip.visibility = View.GONE
                    }else{
                        binding.tvWifiTip.visibility = View.VISIBLE
                    }

                    SpUtils.put("host", data.otaHost)
                    SpUtils.put("otaUrl", data.otaTxt)
                }
            }

            override fun onReload(view: View?) {
            }
        })

        // Each step code sends the next command. Code 4 also blocks the UI while the car restarts.
        // Code 5 swaps the form for the progress bar, and 99 hides both. Any code without a branch
        // only closes the loading dialog.
        mViewModel.resultLiveData.observe(this) {
            LogUtils.d("DeviceUpgradeFragment", it)

            when (it) {
                1 -> {
                    // Uses the same command-string format as the Wi-Fi name, with the password in
                    // quotes.
                    val data = "wifi.set_wifi_password(\"${binding.etWifiPwd.text}\")"
                    val result = BleFactoryCommand.writeWifiPwd(
                        data.ascii2ByteArray(),
                        data.length
                    )

                    mViewModel.sendWifiPwd(result)
                }
                2 -> {
                    // 下发路径
                    mViewModel.sendOtaPath()
                }
                3 -> {
                    // 下发版本
                    mViewModel.sendOtaVersion()
                }
                4 -> {
                    // 开始升级
                    mViewModel.sendOtaStart()

                    // This dialog stays open until code 5, a disconnect or a code that dismisses
                    // it.
                    showLoading("等待小车重启...")

                    // Disabling the button keeps a second OTA chain from starting while the car
                    // restarts.
                    binding.btnUpgrade.isEnabled = false
                }
                5 -> {
                    dismissLoading()

                    binding.llWifiName.visibility = View.GONE
                    binding.llWifiPwd.visibility = View.GONE
                    binding.btnUpgrade.visibility = View.GONE
                    binding.progress.visibility = View.VISIBLE
                }

                7 -> {
                    mViewModel.sendUpgrade()
                }

                99 -> {
                    dismissLoading()
                    binding.llWifiName.visibility = View.GONE
                    binding.llWifiPwd.visibility = View.GONE
                    binding.btnUpgrade.visibility = View.GONE
                    binding.progress.visibility = View.GONE
                }

                12 -> {
                    success("小车正在重启")
                }

                else -> dismissLoading()
            }
        }

        // Each BLE data value is used directly as the progress bar's position.
        mViewModel.bleDataLiveData.observe(this) {
            binding.progress.setProgress(it)
        }

        // Known failure codes show an error message but leave any loading dialog open. Unknown
        // codes close the dialog and show nothing.
        mViewModel.errorCodeLiveData.observe(this) {
            val errMsg = when(it){
                3 -> {
                    getString(R.string.OTA_READ_CONFIGURATION_FAILURE)
                }
                6 -> {
                    getString(R.string.OTA_CHECK_BATTERY_FAILURE)
                }
                9 -> {
                    getString(R.string.OTA_UPGRADE_START_FAILURE)
                }
                13 -> {
                    getString(R.string.OTA_CONNECT_AP_FAILURE)
                }
                17 -> {
                    getString(R.string.OTA_CONNECT_CLOUD_SERVERS_FAILURE)
                }
                20, 21, 22 -> {
                    getString(R.string.OTA_UPGRADE_FAILURE)
                }

                else -> {
                    dismissLoading()
                    return@observe
                }
            }
            error(errMsg)
        }

        mViewModel.cmdErrorLiveData.observe(this) {
            error( getString(R.string.error_try))
        }

        // The upgrade button is enabled only while the name and password form is valid.
        mViewModel.passwordFormState.observe(this) {
            binding.btnUpgrade.isEnabled = it.isDataValid
        }
    }

    /**
     * The connection starts only when both location permissions are granted. A partial grant shows
     * a toast and does not connect.
     */
    private fun requestPermission(){
        val request = XXPermissions.with(activity)
        request.permission(Manifest.permission.ACCESS_FINE_LOCATION)
        request.permission(Manifest.permission.ACCESS_COARSE_LOCATION)
        request.request(object : OnPermissionCallback{
            override fun onGranted(
                permissions: MutableList<String>,
                allGranted: Boolean
            ) {
                if(allGranted){
                    mViewModel.connect()
                    binding.tvConnect.isEnabled = false
                    binding.tvConnect.text = getString(R.string.connecting)
                    showLoading()
                }else{
                    showToast(getString(R.string.permission_part_denied))
                }
            }

            override fun onDenied(
                permissions: MutableList<String>,
                doNotAskAgain: Boolean
            ) {

                // If the user chose not to be asked again, the system permission page opens for
                // the denied permissions.
                if(doNotAskAgain){
                    showToast(getString(R.string.permission_denied))

                    activity?.let {
                        XXPermissions.startPermissionActivity(it, permissions)
                    }
                }else{
                    showToast(getString(R.string.permission_denied2))
                }
            }
        })
    }
}
