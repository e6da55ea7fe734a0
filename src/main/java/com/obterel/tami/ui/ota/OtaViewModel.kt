/*
 * Connects over BLE to the device whose MAC is saved in preferences, sends it Wi-Fi credentials
 * and a country code, and drives a firmware update with text commands, reporting progress to the
 * UI through LiveData. connect() has to succeed first, because its onReady stores mDevice and
 * turns on notifications, and every later write addresses mDevice?.bleAddress. Replies from
 * notifications go to bleDataLiveData, and a reply containing ota_state:7 makes the notify
 * callback send upgrade_start itself. bindWifi and writeOtaCmd run their writes in order on the IO
 * dispatcher, spaced by fixed delays rather than waiting for each write's callback.
 */
package com.obterel.tami.ui.ota

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.com.heaton.blelibrary.ble.Ble
import cn.com.heaton.blelibrary.ble.BleLog
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback
import cn.com.heaton.blelibrary.ble.callback.BleWriteEntityCallback
import cn.com.heaton.blelibrary.ble.model.BleDevice
import cn.com.heaton.blelibrary.ble.model.EntityData
import cn.com.heaton.blelibrary.ble.utils.ByteUtils
import com.obterel.architecture.base.BaseViewModel
import com.obterel.architecture.ble.BleFactoryCommand
import com.obterel.architecture.utils.SpUtils
import com.obterel.architecture.utils.ascii2ByteArray
import com.obterel.architecture.utils.getDeviceCountryCode
import com.obterel.architecture.utils.toAsciiString
import com.obterel.tami.data.HomeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * One Ble instance serves connecting, notifying and writing, and the device is shared between
 * these steps through mDevice.
 */
class OtaViewModel(private val homeRepository: HomeRepository) : BaseViewModel() {
    /**
     * Set by dataOnChange: true only when both the name and the password are non-empty.
     */
    val btnStateLiveData = MutableLiveData<Boolean>(false)
    val completeLiveData = MutableLiveData<Boolean>(false)
    val connectStateLiveData = MutableLiveData<Boolean>(false)
    val bleDataLiveData = MutableLiveData<String>("")
    val otaWriteStateLiveData = MutableLiveData<Boolean>(false)
    /**
     * Stays null until onReady, so any write made before then passes a null address.
     */
    private var mDevice: BleDevice? = null
    /**
     * Same singleton that connect() fetches again with Ble.getInstance.
     */
    private val ble: Ble<BleDevice> = Ble.getInstance()

    /**
     * Reads the "host" preference, with a fallback, and wraps it in a command string; for host
     * "a.b" the command is wifi.set_cloud_host("a.b") and the length passed is 26.
     */
    private fun buildOtaPathData(): ByteArray {
        val host = SpUtils.getString(
            "host",
            "firmware-bucket.example"
        )
        val cmd = "wifi.set_cloud_host(\"$host\")"
        return BleFactoryCommand.writeOtaPath(cmd.ascii2ByteArray(), cmd.length)
    }

    private fun buildOtaVersionData(): ByteArray {
        // Built the same way as the host command, but from the "otaUrl" preference.
        val otaUrl = SpUtils.getString("otaUrl", "/firmware/versions/application.txt")
        val cmd = "wifi.set_cloud_url(\"$otaUrl\")"
        return BleFactoryCommand.writeOtaVersion(cmd.ascii2ByteArray(), cmd.length)
    }

    private fun buildOtaStartData(): ByteArray {
        // Takes no argument, so its bytes are the same on every call.
        val cmd = "ota.ota_start()"
        return BleFactoryCommand.writeOtaStart(cmd.ascii2ByteArray(), cmd.length)
    }

    private fun bleNotifyCallback(): BleNotifyCallback<BleDevice> {
        return object : BleNotifyCallback<BleDevice>() {
            override fun onChanged(device: BleDevice?, characteristic: BluetoothGattCharacteristic?) {
                BleLog.i(
                    "收到硬件数据>>>>>onChanged:", ByteUtils.toHexString(characteristic?.value)
                )
                // 收到的数据为字符串，去除空格
                val reply =
                    characteristic?.value?.toAsciiString(true)?.replace("\\s".toRegex(), "")
                // Every reply is forwarded before the check, including the one that starts the
                // upgrade.
                onBleChange(reply)
                // 硬件上报 ota_state:7 时，发送升级开始指令
                if (reply != null && reply.contains("ota_state:7")) {
                    val byteArray =
                        BleFactoryCommand.writeOtaUpgrade(
                            "upgrade_start()".ascii2ByteArray(),
                            "upgrade_start()".length
                        )
                    // Uses the same 20 and 50L values as the other entity writes here, with a null
                    // callback, so the result of this write is not reported.
                    ble.writeEntity(
                        EntityData(
                            false, mDevice?.bleAddress, byteArray, 20, 50L, false
                        ), null
                    )
                }
            }

            override fun onNotifySuccess(device: BleDevice?) {
                super.onNotifySuccess(device)
                BleLog.d("OtaViewModel", "设置通知成功:" + device?.bleName)
            }
        }
    }

    private fun bleWriteCallback(): BleWriteCallback<BleDevice> {
        return object : BleWriteCallback<BleDevice>() {
            override fun onWriteSuccess(
                device: BleDevice?,
                characteristic: BluetoothGattCharacteristic?
            ) {
                // Decodes the written bytes back to text only for the log line.
                val command: String? = characteristic?.value?.toAsciiString(true)?.replace("\\s".toRegex(), "")
                BleLog.i("OtaViewModel", "发送指令成功：$command")
            }
        }
    }

    private fun bleWriteEntityCallback(): BleWriteEntityCallback<BleDevice> {
        return object : BleWriteEntityCallback<BleDevice>() {
            override fun onWriteSuccess() {

            }

            override fun onWriteFailed() {

            }
        }
    }

    /**
     * Sends the protocol payload, then the SSID and the password, then the country code if there
     * is one, waiting 500 ms and then 1000 ms between steps. completeLiveData becomes true only if
     * the whole block runs without throwing.
     */
    fun bindWifi(context: Context, writeWifiSsid: ByteArray, writeWifiPwd: ByteArray) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                ble.write(mDevice, BleFactoryCommand.NEW_PROTOCOL_PAYLOAD, bleWriteCallback())
                delay(500)
                ble.writeEntity(
                    EntityData(
                        mDevice?.bleAddress, writeWifiSsid, 20, 50L
                    ), bleWriteEntityCallback()
                )
                delay(1000)
                ble.writeEntity(
                    EntityData(
                        mDevice?.bleAddress, writeWifiPwd, 20, 50L
                    ), bleWriteEntityCallback()
                )
                delay(1000)
                // When no country code is found, the country command is skipped but completion is
                // still posted.
                val code: String? = getDeviceCountryCode(context)
                if (code != null) {
                    val cmd = "wifi.set_wifi_country('$code')"
                    val byteArrayCmd = BleFactoryCommand.writeCountryCode(
                        cmd.ascii2ByteArray(), cmd.length
                    )
                    ble.writeEntity(
                        EntityData(
                            false,
                            mDevice?.bleAddress, byteArrayCmd, 20, 50L, false
                        )
                        , null
                    )
                }
                completeLiveData.postValue(true)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * With an empty saved MAC nothing is attempted and connectStateLiveData keeps its last value.
     */
    fun connect() {
        try {
            val mac = SpUtils.getString("SP_KEY_DEVICE_MAC", "")
            if (!TextUtils.isEmpty(mac))
                Ble.getInstance<BleDevice>().connect(mac, object : BleConnectCallback<BleDevice>() {
                    override fun onReady(device: BleDevice?) {
                        super.onReady(device)
                        // mDevice is set before notifications are enabled, so a reply arriving at
                        // once can already address the upgrade write.
                        mDevice = device
                        ble.enableNotify(
                            device, true,
                            bleNotifyCallback()
                        )
                        // True is posted only from onReady, after the notify request has been
                        // issued.
                        connectStateLiveData.postValue(true)
                    }

                    override fun onConnectionChanged(device: BleDevice?) {}

                    override fun onConnectCancel(device: BleDevice?) {
                        super.onConnectCancel(device)
                    }

                    override fun onConnectFailed(device: BleDevice?, errorCode: Int) {
                        super.onConnectFailed(device, errorCode)
                        // A failed connection and an exception thrown while starting the
                        // connection both post false.
                        connectStateLiveData.postValue(false)
                    }

                    override fun onServicesDiscovered(device: BleDevice?, gatt: BluetoothGatt?) {
                        super.onServicesDiscovered(device, gatt)
                    }
                })
        } catch (e: Exception) {
            connectStateLiveData.postValue(false)
        }
    }

    /**
     * Call this on each edit of the name or password field to refresh the button state.
     */
    fun dataOnChange(name: String, pwd: String) {
        if (name.isNotEmpty() && pwd.isNotEmpty()) {
            btnStateLiveData.postValue(true)
        } else {
            btnStateLiveData.postValue(false)
        }
    }

    fun onBleChange(data: String?) {
        // The reply passed in is null when the characteristic or its value is null, and
        // the !! then throws inside the notify callback.
        bleDataLiveData.postValue(data!!)
    }

    /**
     * Disconnects every device and then releases the shared Ble instance; exceptions from either
     * call are dropped.
     */
    fun release() {
        try {
            ble.disconnectAll()
            ble.released()
        } catch (e: Exception) {
        }
    }

    /**
     * Only a successful write of the start command posts true, and a failure posts nothing.
     */
    private fun otaStartWriteCallback(): BleWriteEntityCallback<BleDevice> {
        return object : BleWriteEntityCallback<BleDevice>() {
            override fun onWriteSuccess() {
                otaWriteStateLiveData.postValue(true)
            }

            override fun onWriteFailed() {
            }
        }
    }

    /**
     * Sends the cloud host, then the version URL, then ota_start, one second apart. Only the last
     * write reports its result, through otaWriteStateLiveData.
     */
    fun writeOtaCmd() {
        viewModelScope.launch (Dispatchers.IO){
            ble.writeEntity(
                EntityData(
                    false,
                    mDevice?.bleAddress, buildOtaPathData(), 20, 50L, false
                ), null
            )
            delay(1000)
            ble.writeEntity(
                EntityData(
                    false,
                    mDevice?.bleAddress, buildOtaVersionData(), 20, 50L, false
                ), null
            )
            delay(1000)
            ble.writeEntity(
                EntityData(
                    false,
                    mDevice?.bleAddress, buildOtaStartData(), 20, 50L, false
                ), otaStartWriteCallback()
            )
        }
    }
}
