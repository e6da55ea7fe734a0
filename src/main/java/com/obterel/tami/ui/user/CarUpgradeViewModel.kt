/*
 * Drives a Bluetooth LE car through a firmware version read, Wi-Fi binding, country code, language
 * switching and OTA upgrade commands, and exposes the results to the UI through LiveData fields.
 * connect() reads a saved MAC address. Its onReady callback stores the device in mDevice and turns
 * on notifications, and every send method writes to mDevice, so they only reach the car after that
 * point. Replies arrive in one notify callback. It sorts each packet into a step code for
 * resultLiveData, a progress value for bleDataLiveData, or an error for cmdErrorLiveData and
 * errorCodeLiveData. A 9-byte packet is read as the firmware version, which is saved, posted and
 * answered with the new-protocol payload.
 */
package com.obterel.tami.ui.user

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.com.heaton.blelibrary.ble.Ble
import cn.com.heaton.blelibrary.ble.BleLog
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback
import cn.com.heaton.blelibrary.ble.callback.BleWriteEntityCallback
import cn.com.heaton.blelibrary.ble.model.BleDevice
import com.blankj.utilcode.util.LogUtils
import com.obterel.architecture.base.BaseViewModel
import com.obterel.architecture.ble.BleFactoryCommand
import com.obterel.architecture.ble.FactoryResult
import com.obterel.architecture.ble.ProtocolResult
import com.obterel.architecture.ble.BleUtilsKt
import com.obterel.architecture.data.model.PasswordFormState
import com.obterel.architecture.network.net.StateLiveData
import com.obterel.architecture.support.Constants
import com.obterel.architecture.utils.SpUtils
import com.obterel.architecture.utils.ascii2ByteArray
import com.obterel.architecture.utils.getDeviceCountryCode
import com.obterel.architecture.utils.toAsciiString
import com.obterel.device.data.model.DeviceQuery
import com.obterel.device.data.model.DeviceVersion
import com.obterel.device.data.model.getDeviceType
import com.obterel.tami.R
import com.obterel.tami.data.CarRepository
import cn.com.heaton.blelibrary.ble.model.EntityData
import cn.com.heaton.blelibrary.ble.utils.ByteUtils
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CarUpgradeViewModel (private val carRepository: CarRepository) : BaseViewModel() {

    /**
     * 是否连接成功
     */
    val connectStateLiveData = MutableLiveData<Boolean>()//连接状态
    /**
     * Upgrade progress values that parseProcess extracts from notifications, posted through
     * onBleChange.
     */
    val bleDataLiveData = MutableLiveData<Int>() //蓝牙收到的数据
    /**
     * Version string parsed from a 9-byte notification; the same value is also stored under
     * sp_key_device_version.
     */
    val versionDataLiveData =  MutableLiveData<String>()
    /**
     * Filled by carRepository.checkCarVersion when checkLastVersion runs.
     */
    val versionLiveData =  StateLiveData<DeviceVersion>()
    val cmdErrorLiveData =  MutableLiveData<String>()
    /**
     * Receives the step codes defined below; OTA_START is posted both for a matching OTA_START
     * reply and for a download notice.
     */
    val resultLiveData =  MutableLiveData<Int>()
    val errorCodeLiveData =  MutableLiveData<Int>()

    /**
     * Step codes posted to resultLiveData. OTA_PATH, OTA_VERSION and OTA_START are also passed as
     * the command byte to parseResult, so changing their values changes which replies match.
     */
    private val WIFINAME = 1
    private val WIFIPWD = 2

    private val COUNTRYCODE = 6
    private val OTA_PATH = 3
    private val OTA_VERSION = 4
    private val OTA_START = 5
    private val OTA_UPGRADE = 7

    /**
     * Unlike OTA_PATH and its neighbours, these two are only result codes and are never passed to
     * parseResult.
     */
    private val CAR_RESET = 12
    private val COMPLETE = 99

    /**
     * Validation state that loadDataChange writes on the caller's thread.
     */
    private val _passwordForm = MutableLiveData<PasswordFormState>()
    val passwordFormState: LiveData<PasswordFormState> = _passwordForm
    /**
     * 当前连接的小车
     */
    private var mDevice: BleDevice? = null

    /**
     * 蓝牙管理对象
     */
    private val ble = BleUtilsKt.initMyBLE()

    //是否连接了小车
    fun isConnected(): Boolean {
        // True once onReady has stored a device, until the link drops.
        return mDevice != null
    }

    //重启小车
    private fun restartCar() {
        // This builder gets a fixed 21, while the other command builders get the command string's
        // length.
        val resetCmd = BleFactoryCommand.resetCar("obterel.mpy_reset()".ascii2ByteArray(), 21)
        // The library splits the payload into 20-byte packets written 50 ms apart; if mDevice is
        // null, the address passed is null.
        ble?.run { writeEntity(EntityData(mDevice?.bleAddress, resetCmd, 20, 50L), bleWriteEntityCallback()) }
    }

    /**
     * 取消自动连接
     */
    fun cancelAutoConnects() {
        // Throws if no Ble instance exists, before the auto-connect list is touched.
        Objects.requireNonNull(Ble.getInstance<BleDevice>())
        Ble.getInstance<BleDevice>().cancelAutoConnects()
    }

    /**
     * Exceptions from either call are swallowed, so a failure here never reaches the caller.
     */
    fun release() {
        try {
                ble?.disconnectAll()
                // Notifications are turned off after the disconnect, and mDevice is not cleared
                // here.
                ble?.run { enableNotify(mDevice, false, bleNotifyCallback()) }
        } catch (e:Exception){

        }
    }

    //收到硬件数据的回调
    private fun bleNotifyCallback(): BleNotifyCallback<BleDevice> {
        // Each call builds a new callback object, so connect and release pass separate instances
        // for the same device.
        return object : BleNotifyCallback<BleDevice>() {
            override fun onChanged(device: BleDevice?, characteristic: BluetoothGattCharacteristic?) {
                //收到固件的命令
                characteristic ?: return
                // Captured once for the command checks below; the earlier checks read
                // characteristic.value again.
                val checkBytes = characteristic.value

                //忽略该数据包
                if (ByteUtils.toHexString(characteristic.value) == Constants.HEARTBEAT) {
                    // Heartbeat packets are matched as hex strings and dropped before any error or
                    // command parsing.
                    return
                }
                //解析硬件上报的错误码消息
                val errorMsg = ProtocolResult.parseError(characteristic.value)
                errorMsg?.let {
                    cmdErrorLiveData.postValue(it)
                }
                //解析硬件上报的报错状态
                val errorCode = ProtocolResult.parseErrorState(characteristic.value)
                // A value of -1 means the packet carries no error state.
                if (errorCode != -1) {
                    errorCodeLiveData.postValue(errorCode)
                }
                BleLog.d("收到硬件数据>>>>>onChanged:", ByteUtils.toHexString(characteristic.value));
                // A 9-byte reply is taken as the version. Replying with NEW_PROTOCOL_PAYLOAD means
                // each version read also sends the protocol switch, and the packet still falls
                // through to the command checks.
                if (characteristic.value != null && characteristic.value.size == 9) {
                    //用于读取版本号
                    val version = FactoryResult.parseVersion(characteristic.value)
                    BleLog.d("读取小车版本号:", version)
                    SpUtils.put("sp_key_device_version", version)
                    versionDataLiveData.postValue(version)
                    //写入新协议指令
                    ble?.write(mDevice, BleFactoryCommand.NEW_PROTOCOL_PAYLOAD, bleWriteCallback())
                }

                // The checks run in order and the first match wins. For example, a packet that
                // parseResult matches for OTA_PATH (3) posts 3 and never reaches the OTA_VERSION,
                // OTA_START or later checks.
                checkBytes?.let {
                    // An echo of the new-protocol payload sets loadingLiveData to true instead of
                    // posting a step code.
                    val resultCmd = ProtocolResult.parseCommand(BleFactoryCommand.NEW_PROTOCOL_PAYLOAD, it)
                    BleLog.i("toAsciiString>>>>>onChanged:", resultCmd);
                    if (resultCmd != null) {
                        //发送指令成功
                        loadingLiveData.postValue(true)
                        return@let
                    }

                    if (ProtocolResult.parseWifiName(it) != null) {
                        resultLiveData.postValue(WIFINAME)
                        LogUtils.d("CarUpgradeViewModel", "wifiNameCmd");
                        return@let
                    }

                    if (ProtocolResult.parseWifiPwd(it) != null) {
                        resultLiveData.postValue(WIFIPWD)
                        LogUtils.d("CarUpgradeViewModel", "wifiPwdCmd");
                        return@let
                    }

                    if (ProtocolResult.parseResult(it, OTA_PATH.toByte()) != null){
                        resultLiveData.postValue(OTA_PATH)
                        LogUtils.d("CarUpgradeViewModel", "otaPath");
                        return@let
                    }

                    if (ProtocolResult.parseResult(it, OTA_VERSION.toByte()) != null){
                        resultLiveData.postValue(OTA_VERSION)
                        return@let
                    }

                    if (ProtocolResult.parseResult(it, OTA_START.toByte()) != null){
                        resultLiveData.postValue(OTA_START)
                        return@let
                    }

                    // Checked after the OTA_START result, so a packet matching both posts
                    // OTA_START (5), not OTA_UPGRADE (7).
                    if (ProtocolResult.parseOtaStart(it)){
                        resultLiveData.postValue(OTA_UPGRADE)
                        return@let
                    }

                    if (ProtocolResult.parseResult(it, ProtocolResult.RESET) != null){
                        resultLiveData.postValue(CAR_RESET)
                        return@let
                    }

                    // A download notice reports the same OTA_START code (5) as the reply checked
                    // above.
                    if (ProtocolResult.parseOtaDownload(it)){
                        resultLiveData.postValue(OTA_START)
                        return@let
                    }

                    ProtocolResult.parseProcess(it)?.let { process ->
                        onBleChange(process)
                        // This bare return leaves onChanged itself, not just the let block, so no
                        // check after progress runs for that packet.
                        return
                    }

                    // Checked after progress, so completion is posted only for packets that
                    // parseProcess returns null for.
                    if (ProtocolResult.parseOtaComplete(it)){
                        resultLiveData.postValue(COMPLETE)
                        return@let
                    }

                    //其他数据：去除空白字符
                    val dataStr = it.toAsciiString(true).replace("\\s".toRegex(), "")

                }
            }

            /**
             * Only logs; turning notifications on has no LiveData signal of its own.
             */
            override fun onNotifySuccess(device: BleDevice?) {
                super.onNotifySuccess(device)
                BleLog.i("CarUpgradeViewModel", "设置通知成功:" + device?.bleName)
            }
        }
    }

    //发送回调
    private fun bleWriteCallback(): BleWriteCallback<BleDevice> {
        return object : BleWriteCallback<BleDevice>() {
            override fun onWriteSuccess(device: BleDevice?, characteristic: BluetoothGattCharacteristic?) {
                // Logs the bytes just written, read back from the characteristic as ASCII.
                BleLog.d("CarUpgradeViewModel", "发送指令成功：${characteristic?.value?.toAsciiString(true)}")
            }
        }
    }

    //发送回调
    private fun bleWriteEntityCallback(): BleWriteEntityCallback<BleDevice> {
        // Both outcomes are left empty, so the result of an entity write is not posted to any
        // LiveData.
        return object : BleWriteEntityCallback<BleDevice>() {
            override fun onWriteSuccess() {
            }

            override fun onWriteFailed() {
            }
        }
    }

    private fun isNameValid(name: String): Boolean {
        // The length must be strictly above 3: "home" (4) passes and "abc" (3) fails. The same
        // rule is applied to the SSID and the password.
        return name.length > 3
    }

    /**
     * SSID, a 1 s pause, password, another 1 s pause, then the country code. An exception in the
     * first block ends the coroutine before the country code is sent, and errors in the second
     * block are ignored.
     */
    fun bindWifi(context:Context, writeWifiSsid: ByteArray, writeWifiPwd: ByteArray) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                ble?.run { writeEntity(EntityData(mDevice?.bleAddress, writeWifiSsid, 20, 50L), bleWriteEntityCallback()) }
                delay(1000)
                ble?.run { writeEntity(EntityData(mDevice?.bleAddress, writeWifiPwd, 20, 50L), bleWriteEntityCallback()) }
                delay(1000)
            } catch (e:Exception){
                return@launch
            }
            try {
                // A null country code skips the country command entirely.
                val country = getDeviceCountryCode(context)
                country?.let {
                    val cmd = "wifi.set_wifi_country('$it')"
                    val countryCode = BleFactoryCommand.writeCountryCode(
                            cmd.ascii2ByteArray(),cmd.length)
                    // The six-argument EntityData form is used with no callback, so this write is
                    // not observed.
                    ble?.run { writeEntity(EntityData(false, mDevice?.bleAddress, countryCode, 20, 50L, false), null) }
                }
            } catch (e:Exception) {

            }
        }
    }

    //检查OTA升级版本
    fun checkLastVersion(version: String){
        // Runs on the main dispatcher and does nothing when no device is connected or the device
        // has no name; the device type is derived from that name.
        viewModelScope.launch {
            mDevice?.let { device ->
                device.bleName?.let { name ->
                    val checkVersion =
                        DeviceQuery(version, name, getDeviceType(name))
                    carRepository.checkCarVersion(checkVersion,versionLiveData)
                }
            }
        }
    }

    //连接小车
    fun connect() {
        try {
            // An empty stored MAC means no car has been saved, so the code reports false at once
            // without trying to connect.
            val strMac = SpUtils.getString("SP_KEY_DEVICE_MAC", "")
            if (!TextUtils.isEmpty(strMac)) {
                Ble.getInstance<BleDevice>().connect(strMac, object : BleConnectCallback<BleDevice>() {
                    override fun onReady(device: BleDevice?) {
                        super.onReady(device)
                        // mDevice is set before notifications are turned on, because the notify
                        // callback writes to mDevice when a version reply arrives.
                        mDevice = device
                        ble?.run { enableNotify(device, true, bleNotifyCallback()) }
                        connectStateLiveData.postValue(true)
                    }
                    override fun onConnectFailed(device: BleDevice?, errorCode: Int) {
                        super.onConnectFailed(device, errorCode)
                        // A failed attempt posts false but leaves mDevice unchanged.
                        connectStateLiveData.postValue(false)
                    }
                    override fun onConnectCancel(device: BleDevice?) {
                        super.onConnectCancel(device)
                    }
                    override fun onServicesDiscovered(device: BleDevice?, gatt: BluetoothGatt?) {
                        super.onServicesDiscovered(device, gatt)
                    }
                    // A ready link that drops clears mDevice and reports not connected.
                    override fun onConnectionChanged(device: BleDevice?) {
                        // Clears state only when a device had been ready and is now neither
                        // connected nor connecting, so a reconnect in progress keeps mDevice.
                        if (mDevice != null && device?.isConnected == false && !device.isConnecting) {
                            mDevice = null
                            connectStateLiveData.postValue(false)
                        }
                    }
                })
            } else {
                connectStateLiveData.postValue(false)
            }
        } catch (e:Exception){

        }
    }

    /**
     * The SSID is checked first, then the password, and only the first failure is reported; for
     * example, SSID "home" with password "abc" yields invalid_password.
     */
    fun loadDataChange(wifiName: String, wifiPwd: String) {
        if (!isNameValid(wifiName)) {
            _passwordForm.value = PasswordFormState(R.string.non_empty_ssid_tip)
        } else if (!isNameValid(wifiPwd)) {
            _passwordForm.value = PasswordFormState(passwordError = R.string.invalid_password)
        } else {
            _passwordForm.value = PasswordFormState(isDataValid = true)
        }
    }

    //通知界面更新
    fun onBleChange(progress: Int?) {
        // Throws if progress is null; the only caller here passes the non-null value from
        // parseProcess.
        bleDataLiveData.postValue(progress!!)
    }

    fun readCarVersion(){
        // Without a ready device, nothing is sent and nothing is posted.
        if (mDevice != null){
            viewModelScope.launch (Dispatchers.IO){
                // Waits 300 ms before writing the version request; the 9-byte reply is handled in
                // the notify callback.
                delay(300)
                ble?.write(mDevice, BleFactoryCommand.VERSION_PAYLOAD,  bleWriteCallback())
            }
        }
    }

    fun sendCountryCode(context: Context) {
        // The country is read on the caller's thread before the coroutine starts; null means
        // nothing is sent.
        val country = getDeviceCountryCode(context)
        viewModelScope.launch (Dispatchers.IO){
            country?.let {
                val cmd = "wifi.set_wifi_country('$it')"
                val countryCode = BleFactoryCommand.writeCountryCode(
                    cmd.ascii2ByteArray(),cmd.length)
                ble?.run { writeEntity(EntityData(false, mDevice?.bleAddress, countryCode, 20, 50L, false), null) }
            }
        }
    }

    fun sendOtaPath() {
        LogUtils.d("CarUpgradeViewModel", "开始发送OTA_PATH指令")
        // The host comes from the stored "host" preference and falls back to the default shown
        // here.
        val otaPath = SpUtils.getString("host", "ota.vendor.example")

        // The host is wrapped in double quotes inside a set_cloud_host call; the command's
        // character count is passed as its length.
        val writeOtaCmd = "wifi.set_cloud_host(\"$otaPath\")"
        val bleWriteOtaPathCmd =
            BleFactoryCommand.writeOtaPath(writeOtaCmd.ascii2ByteArray(), writeOtaCmd.length)
        viewModelScope.launch (Dispatchers.IO){
            ble?.run { writeEntity(EntityData(false, mDevice?.bleAddress, bleWriteOtaPathCmd, 20, 50L, false), null) }
        }
    }

    /**
     * A reply that parseResult matches for OTA_START (5) is reported as that step code.
     */
    fun sendOtaStart() {
        LogUtils.d("CarUpgradeViewModel", "开始发送Start指令")
        val otaStart = "ota.ota_start()"
        val bleWriteOtaStartCmd =
            BleFactoryCommand.writeOtaStart(otaStart.ascii2ByteArray(),otaStart.length)
        viewModelScope.launch (Dispatchers.IO){
            ble?.run { writeEntity(EntityData(false, mDevice?.bleAddress, bleWriteOtaStartCmd, 20, 50L, false), null) }
        }
    }

    /**
     * A reply that parseResult matches for OTA_VERSION (4) is reported as that step code.
     */
    fun sendOtaVersion() {
        LogUtils.d("CarUpgradeViewModel", "开始发送OTA_Version指令")
        // The URL path comes from the stored "otaUrl" preference, or this default.
        val otaUrl = SpUtils.getString("otaUrl", "/vendor/versions/application.txt")
        val writeOtaCmd = "wifi.set_cloud_url(\"$otaUrl\")"
        val bleWriteOtaVersionCmd =
            BleFactoryCommand.writeOtaVersion(writeOtaCmd.ascii2ByteArray(),writeOtaCmd.length)
        viewModelScope.launch (Dispatchers.IO){
            ble?.run { writeEntity(EntityData(false, mDevice?.bleAddress, bleWriteOtaVersionCmd, 20, 50L, false), null) }
        }
    }

    fun sendUpgrade() {
        LogUtils.d("CarUpgradeViewModel", "开始发送Upgrade指令")
        val upgradeStart = "upgrade_start()"
        viewModelScope.launch (Dispatchers.IO){
            // Unlike the other OTA senders, this one builds its command inside the coroutine.
            val bleWriteOtaUpgradeCmd =
                BleFactoryCommand.writeOtaUpgrade(upgradeStart.ascii2ByteArray(),upgradeStart.length)
            ble?.run { writeEntity(EntityData(false, mDevice?.bleAddress, bleWriteOtaUpgradeCmd, 20, 50L, false), null) }
        }
    }

    /**
     * The caller supplies ready-made command bytes, which are written as they are.
     */
    fun sendWifiName(writeWifiSsid: ByteArray) {
        LogUtils.d("CarUpgradeViewModel", "开始发送WIFI名称指令")
        viewModelScope.launch (Dispatchers.IO){
            ble?.run { writeEntity(EntityData(mDevice?.bleAddress, writeWifiSsid, 20, 50L), bleWriteEntityCallback()) }
        }
    }

    /**
     * Same write settings as sendWifiName; the reply is reported as WIFIPWD (2).
     */
    fun sendWifiPwd(writeWifiPwd: ByteArray) {
        LogUtils.d("CarUpgradeViewModel", "开始发送WIFI密码指令")
        viewModelScope.launch (Dispatchers.IO){
            ble?.run { writeEntity(EntityData(mDevice?.bleAddress, writeWifiPwd, 20, 50L), bleWriteEntityCallback()) }
        }
    }

    /**
     * 切换中文
     */
    fun switchChinese() {
        // Sends language 1, then restartCar runs after 500 ms even when mDevice is null, in which
        // case it writes with a null address.
        viewModelScope.launch(Dispatchers.IO) {
            mDevice?.let {
                val languageCmd = "drv_system.system_set_language(1)"
                val switchMode = BleFactoryCommand.writeChinese(languageCmd.ascii2ByteArray(),languageCmd.length)
                ble?.run { writeEntity(EntityData(mDevice?.bleAddress, switchMode, 20, 50L), bleWriteEntityCallback()) }
            }
            delay(500)
            restartCar()
        }
    }

    /**
     * 切换英文
     */
    fun switchEnglish() {
        // Same as switchChinese but with language 0 and the English command builder.
        viewModelScope.launch(Dispatchers.IO) {
            mDevice?.let {
                val languageCmd = "drv_system.system_set_language(0)"
                val switchMode = BleFactoryCommand.writeEnglish(languageCmd.ascii2ByteArray(),languageCmd.length)
                ble?.run { writeEntity(EntityData(mDevice?.bleAddress, switchMode, 20, 50L), bleWriteEntityCallback()) }
            }
            delay(500)
            restartCar()
        }
    }
}
