/*
 * Drives a Bluetooth LE device through Wi-Fi binding, version checks, language switching and an
 * OTA upgrade handshake, and reports progress to the UI through LiveData. connect() opens a link
 * to the MAC address saved in SpUtils. When the link is ready it stores the device in mDevice and
 * enables notifications, and one notify callback then parses every incoming frame into error,
 * version, progress or result-code LiveData. The send methods build ASCII text commands with
 * BleFactoryCommand and write them on Dispatchers.IO without waiting for a reply, so moving from
 * one step to the next rests on whoever observes resultLiveData. mDevice is shared by all of them:
 * it is set on ready, cleared on a drop, and read by every write.
 */
package com.obterel.device.ui

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.com.heaton.blelibrary.ble.model.BleDevice

import com.blankj.utilcode.util.LogUtils

import com.obterel.architecture.base.BaseViewModel
import com.obterel.architecture.ble.BleFactoryCommand
import com.obterel.architecture.ble.FactoryResult
import com.obterel.architecture.ble.ProtocolResult
import com.obterel.architecture.ble.BleUtilsKt
import com.obterel.architecture.data.model.PasswordFormState
import com.obterel.architecture.network.net.StateLiveData
import com.obterel.architecture.utils.SpUtils
import com.obterel.architecture.utils.ascii2ByteArray
import com.obterel.architecture.utils.getDeviceCountryCode
import com.obterel.architecture.utils.toAsciiString
import com.obterel.device.R
import com.obterel.device.data.DeviceRepository
import com.obterel.device.data.model.DeviceQuery
import com.obterel.device.data.model.DeviceVersion
import com.obterel.device.data.model.getDeviceType

import cn.com.heaton.blelibrary.ble.Ble
import cn.com.heaton.blelibrary.ble.BleLog
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback
import cn.com.heaton.blelibrary.ble.callback.BleWriteEntityCallback
import cn.com.heaton.blelibrary.ble.model.EntityData
import cn.com.heaton.blelibrary.ble.utils.ByteUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * carRepository is used only by checkLastVersion; all Bluetooth traffic goes through the ble
 * instance or the library singleton.
 */
class DeviceUpgradeViewModel(private val carRepository: DeviceRepository) : BaseViewModel() {
    /**
     * Non-null only between onReady and a detected disconnect, so it doubles as the connected
     * flag.
     */
    private var mDevice: BleDevice? = null
    val connectStateLiveData = MutableLiveData<Boolean>()
    /**
     * Carries the progress value parsed from a notification by ProtocolResult.parseProcess.
     */
    val bleDataLiveData = MutableLiveData<Int>()
    /**
     * Posted with the version text from a 9-byte notification, after that text is saved to
     * SpUtils.
     */
    val versionDataLiveData = MutableLiveData<String>()
    val versionLiveData = StateLiveData<DeviceVersion>()
    val cmdErrorLiveData = MutableLiveData<String>()
    /**
     * Receives one of the code constants below, chosen by the first matching branch in the notify
     * callback.
     */
    val resultLiveData = MutableLiveData<Int>()
    /**
     * Posted only when parseErrorState returns something other than -1.
     */
    val errorCodeLiveData = MutableLiveData<Int>()
    /**
     * Codes posted on resultLiveData. OTA_START is posted for two different replies, the result
     * for command 5 and parseOtaDownload, so an observer cannot tell them apart.
     */
    private val WIFINAME = 0x1
    private val WIFIPWD = 0x02
    private val COUNTRYCODE = 6
    private val OTA_PATH = 0x3
    private val OTA_VERSION = 0x4
    private val OTA_START = 0x5
    private val OTA_UPGRADE = 0x7
    private val CAR_RESET = 0xC
    private val COMPLETE = 99

    private val _passwordForm = MutableLiveData<PasswordFormState>()
    val passwordFormState: LiveData<PasswordFormState> = _passwordForm

    /**
     * May be null; each write is wrapped in ble?.run, so a null instance turns every send into a
     * silent no-op.
     */
    private val ble: Ble<BleDevice>? = BleUtilsKt.initMyBLE()

    private fun restartCar() {
        // The reset command embeds the ASCII text together with its character count.
        val cmd = BleFactoryCommand.resetCar("obterel.mpy_reset()".ascii2ByteArray(), "obterel.mpy_reset()".length)

        ble?.run {
            // The 20 and 50L are the packet length and the delay between packets passed to the
            // library's chunked entity write.
            EntityData(
                mDevice?.bleAddress,
                cmd,
                20,
                50L,
            ).also {
                writeEntity(it, bleWriteEntityCallback())
            }
        }
    }

    /**
     * Goes through the library singleton, not the ble field, as connect() does.
     */
    fun cancelAutoConnects() {
        Ble.getInstance<BleDevice>().cancelAutoConnects()
    }

    /**
     * Disconnects every device, then turns notifications off with a new callback object; any
     * exception from either call is swallowed.
     */
    fun release() {
        try {
            ble?.disconnectAll()
            ble?.enableNotify(mDevice, false, bleNotifyCallback())
        } catch (e: Exception) {

        }
    }

    /**
     * Each call builds a new callback object, so enable and disable calls never share the same
     * instance.
     */
    private fun bleNotifyCallback(): BleNotifyCallback<BleDevice> {
        return object : BleNotifyCallback<BleDevice>() {

            override fun onNotifySuccess(device: BleDevice?) {
                super.onNotifySuccess(device)

                BleLog.d("CarUpgradeViewModel", "设置通知成功:${device?.bleName}")
            }



            override fun onChanged(device: BleDevice?, gattCharacteristic: BluetoothGattCharacteristic?) {
                // A null characteristic ends handling at once, with nothing posted.
                gattCharacteristic ?: return
                val hex = ByteUtils.toHexString(gattCharacteristic.value)
                // The match is against the hex text from ByteUtils.toHexString, not the raw bytes.
                // A matching frame returns before error parsing and command dispatch, so it never
                // reaches any LiveData.
                if ("[fe, 04, 87, 01, 82, 72]" == hex) {//小车返回给APP的初始化完成的指令
                    return

                }


                // Error text and error state are both posted, but handling goes on, so the same
                // frame can also reach the version check and the command dispatch below.
                val error = ProtocolResult.parseError(gattCharacteristic.value)
                if (error != null) {
                    cmdErrorLiveData.postValue(error)
                }
                val state = ProtocolResult.parseErrorState(gattCharacteristic.value)
                if (state != -1) {
                    errorCodeLiveData.postValue(state)
                }
                BleLog.i("收到硬件数据>>>>>onChanged:", ByteUtils.toHexString(gattCharacteristic.value))
                //版本号
                if (gattCharacteristic.value != null && gattCharacteristic.value!!.size == 9) {
                    val version = FactoryResult.parseVersion(gattCharacteristic.value)
                    BleLog.i("读取小车版本号:", version)
                    //写入版本号
                    SpUtils.put("sp_key_device_version", version)
                    versionDataLiveData.postValue(version)
                    //初始化数据不走蓝牙写入队列，不判断是否写入成功
                    ble?.write(
                      mDevice,
                        BleFactoryCommand.NEW_PROTOCOL_PAYLOAD,
                        bleWriteCallback()
                    )

                }

                // Branches are tried in order and only the first match posts. A frame that
                // satisfies several parsers yields only the earliest code, so reordering the
                // branches changes what the UI sees.
                gattCharacteristic.value?.run {
                    val command = ProtocolResult.parseCommand(
                        BleFactoryCommand.NEW_PROTOCOL_PAYLOAD,
                        this
                    )
                    BleLog.d("toAsciiString>>>>>onChanged:", command)
                    when {
                        // A frame recognised as NEW_PROTOCOL_PAYLOAD only shows loading and leaves
                        // the callback.
                        command != null -> {
                            loadingLiveData.postValue(true)
                            return
                        }

                        ProtocolResult.parseWifiName(this) != null -> {
                            resultLiveData.postValue(WIFINAME)
                            LogUtils.d(
                                "CarUpgradeViewModel",
                                "wifiNameCmd"
                            )
                        }

                        ProtocolResult.parseWifiPwd(this) != null -> {
                            resultLiveData.postValue(WIFIPWD)
                            LogUtils.d(
                                "CarUpgradeViewModel",
                                "wifiPwdCmd"
                            )
                        }

                        // The second argument is the command byte to match. "4".toByte() parses
                        // decimal text, so it is the byte 4, just as 3.toByte() is 3.
                        ProtocolResult.parseResult(this, 3.toByte()) != null -> {
                            resultLiveData.postValue(OTA_PATH)
                            LogUtils.d("CarUpgradeViewModel", "otaPath")
                        }

                        ProtocolResult.parseResult(this, "4".toByte()) != null -> {
                            resultLiveData.postValue(OTA_VERSION)
                        }

                        ProtocolResult.parseResult(this, "5".toByte()) != null -> {
                            resultLiveData.postValue(OTA_START)
                        }

                        // parseOtaStart and the other boolean parsers come after the byte-matching
                        // checks, so they only act on frames none of those accepted.
                        ProtocolResult.parseOtaStart(this) -> {
                            resultLiveData.postValue(OTA_UPGRADE)
                        }

                        ProtocolResult.parseResult(this, 18.toByte()) != null -> {
                            resultLiveData.postValue(CAR_RESET)
                        }

                        // This reports OTA_START, the same code as the command-5 result.
                        ProtocolResult.parseOtaDownload(this) -> {
                            resultLiveData.postValue(OTA_START)
                        }

                        // parseProcess runs twice: once to test for null and once to get the value
                        // passed on.
                        ProtocolResult.parseProcess(this) != null -> {
                            val process = ProtocolResult.parseProcess(this)
                            onBleChange(process)
                        }

                        ProtocolResult.parseOtaComplete(this) -> {
                            resultLiveData.postValue(COMPLETE)
                        }

                        else -> this.toAsciiString(true).replace("\\s".toRegex(), "").run {

                        }
                    }
                }


            }
        }
    }

    /**
     * Only logs a successful write; nothing reports a failure back to the UI.
     */
    private fun bleWriteCallback(): BleWriteCallback<BleDevice> {
        return object : BleWriteCallback<BleDevice>() {

            override fun onWriteSuccess(
                device: BleDevice?,
                characteristic: BluetoothGattCharacteristic?
            ) {

                BleLog.i(
                    "CarUpgradeViewModel",
                    "发送指令成功：${characteristic?.value?.let { it.toAsciiString(true) }}"
                )

            }
        }
    }

    /**
     * Both outcomes are empty, so the success or failure of a chunked write never reaches any
     * LiveData.
     */
    private fun bleWriteEntityCallback(): BleWriteEntityCallback<BleDevice> {
        return object : BleWriteEntityCallback<BleDevice>() {

            override fun onWriteSuccess() {

            }

            override fun onWriteFailed() {

            }


        }
    }

    /**
     * Needs at least four characters: "abcd" passes and "abc" fails.
     */
    private fun isNameValid(text: String): Boolean {
        return text.length > 3
    }

    /**
     * Sends SSID, then password, then country code, with a one-second pause before each of the
     * last two, all on one IO coroutine.
     */
    fun bindWifi(context: Context, writeWifiSsid: ByteArray, writeWifiPwd: ByteArray) {

        viewModelScope.launch(Dispatchers.IO) {
            try {
                ble?.run {
                    EntityData(
                        mDevice?.bleAddress,
                        writeWifiSsid,
                        20,
                        50L,
                    ).also {
                        writeEntity(it, bleWriteEntityCallback())
                    }
                }

                // The pause comes after writeEntity returns and does not wait for a write
                // callback, since the callback here is empty.
                delay(1000)
                ble?.run {
                    EntityData(
                        mDevice?.bleAddress,
                        writeWifiPwd,
                        20,
                        50L,
                    ).also {
                        writeEntity(it, bleWriteEntityCallback())
                    }
                }
                //写入国别码
                delay(1000)

                // If no country code is available this last step is skipped and only SSID and
                // password are sent.
                getDeviceCountryCode(context)?.run {
                    val cmdCode = "wifi.set_wifi_country('$this')"
                    val bt = BleFactoryCommand.writeCountryCode(
                        cmdCode.ascii2ByteArray(),
                        cmdCode.length
                    )
                    ble?.run {
                        // This overload takes two boolean flags, both false here, and the null
                        // callback below means no write result is observed.
                        EntityData(
                            false,
                            mDevice?.bleAddress,
                            bt,
                            20,
                            50,
                            false
                        ).also {
                            writeEntity(it, null)
                        }
                    }
                }

            } catch (e: Exception) {

            }
        }
    }

    /**
     * Does nothing until a device with a name is connected. The repository is handed
     * versionLiveData to fill with the server's answer.
     */
    fun checkLastVersion(version: String) {
        viewModelScope.launch {
            mDevice?.bleName?.run {
                val deviceVersionRequest =
                    DeviceQuery(version, this, getDeviceType(this))
                carRepository.checkCarVersion(deviceVersionRequest, versionLiveData)
            }


        }

    }

    /**
     * Reads the saved MAC address. If it is missing, posts false at once without trying to
     * connect.
     */
    fun connect() {
        try {
            val mac = SpUtils.getString("SP_KEY_DEVICE_MAC", "")
            if (!TextUtils.isEmpty(mac)) {
                Ble.getInstance<BleDevice>()
                    .connect(mac, object : BleConnectCallback<BleDevice>() {
                        // A ready link that drops clears mDevice and reports not connected.
                        override fun onConnectionChanged(device: BleDevice?) {
                            if (mDevice != null && device?.isConnected == false && !device.isConnecting) {
                                mDevice = null
                                connectStateLiveData.postValue(false)
                            }
                        }

                        // Failures before the link is ready are reported here, because
                        // onConnectionChanged reports a drop only once mDevice is set.
                        override fun onConnectFailed(device: BleDevice?, errorCode: Int) {
                            super.onConnectFailed(device, errorCode)
                            connectStateLiveData.postValue(false)
                        }

                        override fun onConnectCancel(device: BleDevice?) {
                            super.onConnectCancel(device)
                        }

                        override fun onServicesDiscovered(
                            device: BleDevice?,
                            gatt: BluetoothGatt?) {
                            super.onServicesDiscovered(device, gatt)

                        }

                        override fun onReady(device: BleDevice?) {
                            super.onReady(device)
                            // mDevice is set only once the link is ready. isConnected and
                            // readCarVersion depend on it; a dropped link resets it to null.
                            mDevice = device
                            ble?.run {
                                enableNotify(device, true, bleNotifyCallback())
                            }
                            connectStateLiveData.postValue(true)
                        }
                    })
            } else {
                connectStateLiveData.postValue(false)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Becomes true only after onReady, not when the connection first opens.
     */
    fun isConnected(): Boolean {
        return mDevice != null
    }

    /**
     * The name is checked first, so if both fields are too short only the name error is shown.
     * Example: "ab" and "x" give invalid_wifi_name.
     */
    fun loadDataChange(wifiName: String, wifiPwd: String) {
        if (!isNameValid(wifiName)) {
            _passwordForm.value = PasswordFormState(R.string.invalid_wifi_name)
        } else if (!isNameValid(wifiPwd)) {
            _passwordForm.value = PasswordFormState(passwordError = R.string.error_password)
        } else {
            _passwordForm.value = PasswordFormState(isDataValid = true)
        }
    }

    /**
     * index must be non-null because of the !! on it; the notify callback calls this only after
     * parseProcess returned non-null.
     */
    fun onBleChange(index: Int?) {
        bleDataLiveData.postValue(index!!)
    }

    //读取小车版本号
    fun readCarVersion() {
        // Returns at once when not connected. Otherwise it waits 300 ms and writes
        // VERSION_PAYLOAD, and a 9-byte reply is handled in the notify callback.
        if (mDevice == null) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            delay(300)
            ble?.run {
                write(mDevice, BleFactoryCommand.VERSION_PAYLOAD, bleWriteCallback())
            }

        }

    }

    /**
     * The country code is read on the calling thread; only the write runs on IO. A null code sends
     * nothing.
     */
    fun sendCountryCode(context: Context) {
        val countryCode = getDeviceCountryCode(context)
        viewModelScope.launch(Dispatchers.IO) {

            countryCode?.run {
                val cmdCode = "wifi.set_wifi_country('$countryCode')"
                val bt = BleFactoryCommand.writeCountryCode(
                    cmdCode.ascii2ByteArray(),
                    cmdCode.length
                )
                ble?.run {
                    EntityData(
                        false,
                        mDevice?.bleAddress,
                        bt,
                        20,
                        50,
                        false
                    ).also {
                        writeEntity(it, null)
                    }
                }
            }

        }
    }

    /**
     * The host comes from SpUtils key "host" and falls back to the given default. It is wrapped in
     * double quotes inside the command text.
     */
    fun sendOtaPath() {
        LogUtils.d(
            "CarUpgradeViewModel",
            "开始发送OTA_PATH指令"
        )
        val otaPath = SpUtils.getString("host", "ota.devicemaker.example")
        val content = "wifi.set_cloud_host(\"$otaPath\")"
        val cmd = BleFactoryCommand.writeOtaPath(content.ascii2ByteArray(), content.length)
        viewModelScope.launch(Dispatchers.IO) {
            ble?.run {
                EntityData(
                    false,
                    mDevice?.bleAddress,
                    cmd,
                    20,
                    50,
                    false
                ).also {
                    writeEntity(it, null)
                }
            }
        }
    }

    fun sendOtaStart() {
        LogUtils.d("CarUpgradeViewModel", "开始发送Start指令")
        // 15 is the length of "ota.ota_start()": 3 + 1 + 9 + 2 characters.
        val cmd = BleFactoryCommand.writeOtaStart("ota.ota_start()".ascii2ByteArray(), 15)
        viewModelScope.launch(Dispatchers.IO) {
            ble?.run {
                EntityData(
                    false,
                    mDevice?.bleAddress,
                    cmd,
                    20,
                    50,
                    false
                ).also {
                    writeEntity(it, null)
                }
            }
        }
    }

    /**
     * The version URL path comes from SpUtils key "otaUrl", else the default path, and is wrapped
     * in double quotes like sendOtaPath.
     */
    fun sendOtaVersion() {
        LogUtils.d(
            "CarUpgradeViewModel",
            "开始发送OTA_Version指令"
        )
        val versionPath = SpUtils.getString("otaUrl", "/firmware/versions/application.txt")
        val content = "wifi.set_cloud_url(\"$versionPath\")"
        val cmd = BleFactoryCommand.writeOtaVersion(content.ascii2ByteArray(), content.length)
        viewModelScope.launch(Dispatchers.IO) {
            ble?.run {
                EntityData(
                    false,
                    mDevice?.bleAddress,
                    cmd,
                    20,
                    50,
                    false
                ).also {
                    writeEntity(it, null)
                }
            }
        }
    }

    /**
     * Unlike the other OTA senders, the command bytes are built inside the coroutine rather than
     * before it.
     */
    fun sendUpgrade() {
        LogUtils.d("CarUpgradeViewModel", "开始发送Upgrade指令")
        val cmdData = "upgrade_start()"
        viewModelScope.launch(Dispatchers.IO) {
            val cmd = BleFactoryCommand.writeOtaUpgrade(cmdData.ascii2ByteArray(), cmdData.length)
            ble?.run {
                EntityData(
                    false,
                    mDevice?.bleAddress,
                    cmd,
                    20,
                    50,
                    false
                ).also {
                    writeEntity(it, null)
                }
            }
        }
    }

    /**
     * Writes the caller's bytes unchanged as one chunked entity, the same as the first step of
     * bindWifi.
     */
    fun sendWifiName(writeWifiSsid: ByteArray) {
        LogUtils.d("CarUpgradeViewModel", "开始发送WIFI名称指令")
        viewModelScope.launch(Dispatchers.IO) {
            ble?.run {
                EntityData(
                    mDevice?.bleAddress,
                    writeWifiSsid,
                    20,
                    50L,
                ).also {
                    writeEntity(it, bleWriteEntityCallback())
                }
            }

        }

    }

    /**
     * Writes the caller's bytes unchanged as one chunked entity, the same as the second step of
     * bindWifi.
     */
    fun sendWifiPwd(writeWifiPwd: ByteArray) {
        LogUtils.d("CarUpgradeViewModel", "开始发送WIFI密码指令")
        viewModelScope.launch(Dispatchers.IO) {
            ble?.run {
                EntityData(
                    mDevice?.bleAddress,
                    writeWifiPwd,
                    20,
                    50L,
                ).also {
                    writeEntity(it, bleWriteEntityCallback())
                }
            }
        }
    }

    /**
     * 切换成中文
     */
    fun switchChinese() {
        // The language command is sent only while connected, but the 500 ms pause and the reset
        // run either way.
        viewModelScope.launch(Dispatchers.IO) {
            mDevice?.run {
                val cmdCode = "drv_system.system_set_language(1)"
                val cmd = BleFactoryCommand.writeChinese(cmdCode.ascii2ByteArray(), cmdCode.length)
                ble?.run {
                    EntityData(
                        mDevice?.bleAddress,
                        cmd,
                        20,
                        50L,
                    ).also {
                        writeEntity(it, bleWriteEntityCallback())
                    }
                }
            }
            //重启小车
            delay(500)
            // The reset is sent 500 ms after the language command and shares the address read from
            // mDevice.
            restartCar()
        }

    }

    /**
     * 切换成英文
     */
    fun switchEnglish() {
        // Same sequence as switchChinese with argument 0: write the language command if connected,
        // wait 500 ms, then reset.
        viewModelScope.launch(Dispatchers.IO) {
            mDevice?.run {
                val cmdCode = "drv_system.system_set_language(0)"
                val cmd = BleFactoryCommand.writeEnglish(cmdCode.ascii2ByteArray(), cmdCode.length)

                ble?.run {
                    EntityData(
                        mDevice?.bleAddress,
                        cmd,
                        20,
                        50L,
                    ).also {
                        writeEntity(it, bleWriteEntityCallback())
                    }
                }
            }
            //重启小车
            delay(500)
            restartCar()
        }
    }
}
