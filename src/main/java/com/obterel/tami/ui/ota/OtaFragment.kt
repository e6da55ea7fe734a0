/*
 * Lets the user enter Wi-Fi credentials and sends them over BLE through the activity-shared
 * OtaViewModel. setupViews fills the name field from the current Wi-Fi connection, shows a dump of
 * connection details, shows the loading spinner and calls connect. Edits to either field push both
 * values to dataOnChange, and btnStateLiveData then enables or disables the confirm button. A
 * click wraps two text commands with BleFactoryCommand and hands them to bindWifi.
 * completeLiveData moves on to the bind-code screen, and connectStateLiveData shows a result tip.
 */
package com.obterel.tami.ui.ota

import android.content.Context
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import cn.com.heaton.blelibrary.ble.utils.ByteUtils
import com.chesire.lifecyklelog.LogLifecykle
import com.kongzue.dialogx.dialogs.PopTip
import com.obterel.architecture.base.BaseViewFragment
import com.obterel.architecture.ble.BleFactoryCommand
import com.obterel.architecture.ktx.afterTextChanged
import com.obterel.architecture.utils.ascii2ByteArray
import com.obterel.tami.R
import com.obterel.tami.databinding.OtaFragmentBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

@LogLifecykle
class OtaFragment : BaseViewFragment<OtaViewModel, OtaFragmentBinding>() {

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): OtaFragmentBinding {
        return OtaFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * Koin's sharedViewModel scopes the instance to the host activity, so other fragments in it
     * get the same object.
     */
    override val mViewModel: OtaViewModel by sharedViewModel()

    override fun onDestroy() {
        super.onDestroy()
        // The view model outlives this fragment, so its release is tied to the fragment's
        // destruction rather than to the view model being cleared.
        mViewModel.release()
    }

    /**
     * The observers are registered once, with the fragment as lifecycle owner: a view made anew on
     * coming back neither doubles them nor gets the last result again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerObserve()
    }

    override fun setupViews() {

        initListener()

        val ssid: String = getSSID()
        binding.etWifiName.setText(ssid)
        binding.message.text = getWifiInfo()

        // The spinner is dismissed only by onConnectSucceeded with true or by
        // showConnectResultTip.
        showLoading()
        mViewModel.connect()


    }

    /**
     * 获取wifi名称
     */
    private fun getSSID(): String {
        // Stays empty when there is no WifiManager, no connection info, the supplicant is not
        // COMPLETED, or the name is not quoted.
        var result: String = ""
        val mWifiManager = context?.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        if (mWifiManager == null) return result
        val wifiInfo = mWifiManager.getConnectionInfo()
        if (wifiInfo == null) return result
        if (wifiInfo.getSupplicantState() == SupplicantState.COMPLETED) {
            val name = wifiInfo.ssid
            // 仅在名称带引号时返回去掉引号的名称
            if (name.length > 2 && name[0] == '"' && name[name.length - 1] == '"') {
                result = name.substring(1, name.length - 1)
            }
        }
        return result
    }

    /**
     * 获取wifi连接信息
     */
    private fun getWifiInfo(): String {
        var stringBuffer: StringBuffer? = null
        val mWifiManager = context?.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        if (mWifiManager == null) return ""
        val mWifiInfo = mWifiManager.getConnectionInfo()
        if (mWifiInfo == null) return ""
        stringBuffer = StringBuffer()
        // trimIndent drops only the first blank line, so "\n\nIP…" becomes "\nIP…" and those
        // entries are one newline apart. The untrimmed Mac address entry keeps its blank line.
        stringBuffer.append(("BSSID属性（所连接的WIFI设备的MAC地址）：" + mWifiInfo.getBSSID()).trimIndent())
        stringBuffer.append(("\n\nSSID是否被隐藏：" + mWifiInfo.getHiddenSSID()).trimIndent())
        stringBuffer.append(("\n\nIP地址：" + mWifiInfo.getIpAddress()).trimIndent())
        stringBuffer.append(("\n\n连接的速度：" + mWifiInfo.getLinkSpeed()).trimIndent())
        stringBuffer.append("\n\n手机Mac地址：" + mWifiInfo.getMacAddress())
        stringBuffer.append(("\n\n802.11n 网络的信号：" + mWifiInfo.getRssi()).trimIndent())
        stringBuffer.append(("\n\n当前连接SSID：" + mWifiInfo.getSSID()).trimIndent())
        stringBuffer.append(("\n\n客户端状态：" + mWifiInfo.getSupplicantState()).trimIndent())

        return stringBuffer.toString()

    }
    private fun initListener() {
        binding.run {
            etWifiName.afterTextChanged {
                // Each listener sends the current pair of name and password, so the view model
                // always sees both values.
                mViewModel.dataOnChange(it, etWifiPwd.text.toString())
            }
            etWifiPwd.afterTextChanged {
                mViewModel.dataOnChange(etWifiName.text.toString(), it)
            }
            confirmButton.setOnClickListener { onBindWifiClick(it) }
        }
    }

    private fun registerObserve(){
        mViewModel.run {
            btnStateLiveData.observe(this@OtaFragment, Observer(this@OtaFragment::updateButtonEnabled))
            completeLiveData.observe(this@OtaFragment, Observer(this@OtaFragment::onConnectSucceeded))
            connectStateLiveData.observe(this@OtaFragment, Observer(this@OtaFragment::showConnectResultTip))
        }
    }

    private fun updateButtonEnabled(isEnabled: Boolean) {
        binding.confirmButton.isEnabled = isEnabled
    }

    private fun onConnectSucceeded(isSucceeded: Boolean) {
        // A false result does nothing here, and the spinner stays up.
        if (isSucceeded) {
            dismissLoading()
            findNavController().navigate(R.id.action_global_inputBindCodeFragment)
        }
    }

    private fun onBindWifiClick(view: View) {
        showLoading()
        // The field text goes verbatim between the quotes. For Home the command is
        // wifi.set_wifi_name("Home"), and its character count, 26, is passed as the length.
        val ssidCmd = "wifi.set_wifi_name(\"${this@OtaFragment.binding.etWifiName.text}\")"
        ByteUtils.toHexString(ssidCmd.ascii2ByteArray())
        val ssidData = BleFactoryCommand.writeWifiSsid(ssidCmd.ascii2ByteArray(), ssidCmd.length)

        val password = "wifi.set_wifi_password(\"${this@OtaFragment.binding.etWifiPwd.text}\")"
        val pwdData = BleFactoryCommand.writeWifiPwd(password.ascii2ByteArray(), password.length)

        // With no attached context, bindWifi is skipped and the spinner shown above stays up.
        context?.let { context ->
            mViewModel.bindWifi(context, ssidData, pwdData)
        }
    }

    private fun showConnectResultTip(isConnected: Boolean) {
        dismissLoading()
        val message = if (isConnected) R.string.wifi_connect_success else R.string.wifi_connect_failed
        // The tip uses the system Bluetooth status icon for both success and failure.
        val iconRes = android.R.drawable.stat_sys_data_bluetooth
        PopTip.show(iconRes, getString(message))
    }
}
