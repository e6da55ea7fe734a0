/*
 * Scans for Bluetooth LE devices, shows each match as a tappable item in a random layout, connects
 * to the tapped one, reads its serial number and version, and then binds it through the view model
 * or opens the upgrade screen. Each step triggers the next: a tap connects, onReady enables
 * notifications and calls connectStateChanged, the connect-state observer writes the first serial
 * command, and each reply in onChanged sends the next write. mBotSN, mDevice and listDatas are
 * shared by these callbacks. Observers registered in onCreate handle binding, device-list and
 * account results by saving SpUtils keys, showing dialogs or navigating.
 */
package com.obterel.device.ui

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import cn.com.heaton.blelibrary.ble.Ble
import cn.com.heaton.blelibrary.ble.BleLog
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback
import cn.com.heaton.blelibrary.ble.model.BleDevice
import cn.com.heaton.blelibrary.ble.utils.ByteUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.chesire.lifecyklelog.LogLifecykle
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.obterel.architecture.base.BaseViewFragment
import com.obterel.architecture.ble.BleFactoryCommand
import com.obterel.architecture.ble.FactoryResult
import com.obterel.architecture.ble.BleUtilsKt
import com.obterel.architecture.db.DeviceResp
import com.obterel.architecture.db.StudentResp
import com.obterel.architecture.network.net.IStateObserver
import com.obterel.architecture.support.Constants
import com.obterel.architecture.utils.SpUtils
import com.obterel.architecture.utils.toAsciiString
import com.obterel.architecture.widget.MataDialogKt
import com.obterel.architecture.widget.RandomLayout
import com.obterel.device.R
import com.obterel.device.data.model.DeviceDto
import com.obterel.device.databinding.BleFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Random

/**
 * Holds the scan and connection state that the callbacks below share; the Ble instance is replaced
 * in initBLE, closed in onDestroyView and released in onDestroy.
 */
@LogLifecykle
class BleFragment : BaseViewFragment<BleViewModel, BleFragmentBinding>() {

    override val mViewModel: BleViewModel by viewModel()

    /**
     * Replaced by BleUtilsKt.initMyBLE() in initBLE, which setupViews calls before any scan, so
     * the value from Ble.getInstance() is only used before that.
     */
    private var mBle: Ble<BleDevice>? = Ble.getInstance()
    /**
     * Devices already shown during this scan, checked in onLeScan to skip repeated addresses;
     * cleared when scanning stops, when binding fails and when the view is destroyed.
     */
    private val listDatas = ArrayList<BleDevice>()
    /**
     * Serial number built from two notification replies: null before the first, 8 characters once
     * a 4-character first half is padded, and at least 16 after the second; reset to null in
     * onConnectStateChanged.
     */
    private var mBotSN: String? = null
    /**
     * Set in onReady and used as the target of every command write.
     */
    private var mDevice: BleDevice? = null
    private var bindingDialog: CustomDialog? = null
    /**
     * Starts true to match the scan that checkBluetoothStatus starts from setupViews when
     * Bluetooth is on; onScanButtonClick flips it after each click that has location permission.
     */
    private var isScanning = true

    /**
     * Each call returns a new callback object; the loading shown by the item click is dismissed on
     * ready, on cancel and on failure.
     */
    private fun connectCallback(): BleConnectCallback<BleDevice> = object : BleConnectCallback<BleDevice>() {
        override fun onReady(device: BleDevice?) {
            super.onReady(device)
            dismissLoading()
            // Notifications are enabled before connectStateChanged because the serial command it
            // leads to is answered through bleNotifyCallback, not through the write callback.
            mBle?.stopScan()
            mDevice = device
            binding.rippleBackground.stop()
            mBle?.let {
                it.enableNotify(device, true, bleNotifyCallback())
            }
            mViewModel.connectStateChanged()
        }

        override fun onConnectionChanged(device: BleDevice?) {}

        override fun onConnectCancel(device: BleDevice?) {
            super.onConnectCancel(device)
            dismissLoading()
        }

        override fun onConnectFailed(device: BleDevice?, errorCode: Int) {
            super.onConnectFailed(device, errorCode)
            dismissLoading()
        }
    }

    /**
     * Shared by both serial commands; success and failure are only logged, and no further command
     * follows a failed write.
     */
    private fun bleWriteCallback(): BleWriteCallback<BleDevice> = object : BleWriteCallback<BleDevice>() {
        override fun onWriteFailed(device: BleDevice?, errorCode: Int) {
            super.onWriteFailed(device, errorCode)
            BleLog.d("BleFragment", "指令发送失败：$errorCode")
        }

        override fun onWriteSuccess(
            device: BleDevice?,
            characteristic: BluetoothGattCharacteristic?,
        ) {
            BleLog.d("BleFragment", "SN 指令发送成功")
        }

    }
    private fun versionWriteCallback(): BleWriteCallback<BleDevice> = object : BleWriteCallback<BleDevice>() {
        override fun onWriteFailed(device: BleDevice?, errorCode: Int) {
            super.onWriteFailed(device, errorCode)
            BleLog.e("BleFragment", "指令发送失败：$errorCode")
        }

        override fun onWriteSuccess(
            device: BleDevice?,
            characteristic: BluetoothGattCharacteristic?,
        ) {

            ByteUtils.toHexString(characteristic?.value)
        }

    }
    /**
     * Receives every notification from the connected device and dispatches on payload length: 4 or
     * 8 bytes are a serial half, 9 bytes are the version, and any other length is only logged.
     */
    private fun bleNotifyCallback(): BleNotifyCallback<BleDevice> = object : BleNotifyCallback<BleDevice>() {
        override fun onNotifySuccess(device: BleDevice?) {
            super.onNotifySuccess(device)
            BleLog.e("BleFragment", "设置通知成功:${device?.bleName}")
        }

        override fun onChanged(device: BleDevice?, characteristic: BluetoothGattCharacteristic?) {
            BleLog.e(
                "BleFragment",
                "收到硬件数据>>>>>onChanged:" + ByteUtils.toHexString(characteristic?.value)
            )
            val receivedData = characteristic?.value
            // Whether a reply is the first or the second half depends only on mBotSN being null,
            // so onConnectStateChanged must reset it before each new read.
            if (receivedData != null && (receivedData.size == 8 || receivedData.size == 4)) {
                if (mBotSN == null) {
                    // The bytes are read as ASCII and all whitespace is removed; if the conversion
                    // yields null, mBotSN stays null and the next reply is again taken as the
                    // first half.
                    mBotSN = receivedData.toAsciiString(true)?.replace("\\s".toRegex(), "")
                    BleLog.d("BleFragment", "读取SN成功：${mBotSN}")
                    // SN 不足位时用随机数字补齐
                    mBotSN?.let {
                        // Only a first half of exactly 4 characters is padded: 0..7-4 runs four
                        // times, so 1A2B becomes 1A2B plus four random digits, 8 characters in
                        // all. Any other length is kept unchanged.
                        if (it.length == 4) {
                            val sbSN = StringBuilder(mBotSN ?: "").also { sn ->
                                for (i in 0..7 - mBotSN!!.length) {
                                    sn.append(Random().nextInt(10))
                                }
                            }
                            mBotSN = sbSN.toString()
                        }
                    }
                    BleLog.d(
                        "BleFragment",
                        "SN 后半段" + ByteUtils.toHexString(BleFactoryCommand.BOT_SN2_CMD)
                    )
                    // Asks for the second half; that reply comes back into this same method with
                    // mBotSN set, so it takes the else branch.
                    mBle?.write(mDevice, BleFactoryCommand.BOT_SN2_CMD, bleWriteCallback())
                    return
                } else {
                    mBotSN += receivedData.toAsciiString(true)?.replace("\\s".toRegex(), "")
                    BleLog.d("BleFragment", "读取SN成功：${mBotSN}")
                    // Pads to 16 characters with random digits: 12 characters give the range 0..3,
                    // four digits, and 15 characters give 0..0, one digit. A serial of 16 or more
                    // is left unchanged.
                    if (mBotSN!!.length < 16) {
                        mBotSN?.let {
                            val sbSN = StringBuilder(it)
                            for (i in 0..15 - it.length) {
                                sbSN.append(Random().nextInt(10))
                            }
                            mBotSN = sbSN.toString()
                        }
                    }
                    // This write uses versionWriteCallback, whose success only converts the written
                    // value to hex. The version reply is handled in the size-9 branch.
                    mBle?.write(mDevice, BleFactoryCommand.VERSION_PAYLOAD, versionWriteCallback())
                    return
                }
            } else if (receivedData != null && receivedData.size == 9) {
                // The version is parsed and saved before the serial is checked, so it is stored
                // even when mBotSN is null.
                val parseVersion = FactoryResult.parseVersion(receivedData)
                BleLog.d("BleFragment", "读取小车版本号:$parseVersion")
                SpUtils.put("sp_key_device_version", parseVersion)
                // A stored type of 0, which is also the default when none is saved, binds the
                // device through the server; any other value saves the MAC and name locally and
                // goes straight to the upgrade screen.
                val uInfoType: Int = SpUtils.getInt("sp_key_user_info_type", 0)
                val botSN = mBotSN

                if (botSN != null) {
                    // A DeviceDto is built only when the device and its BLE name are both present,
                    // and the name fills both of its first two arguments; otherwise nothing
                    // further happens.
                    val deviceDto = device?.let { dv ->
                        dv.bleName?.let { DeviceDto(it, it, botSN, dv.bleAddress) }
                    }
                    deviceDto?.let {
                        if (uInfoType == 0) {
                            mViewModel.bindingDevice(it)
                        } else {
                            SpUtils.put("SP_KEY_DEVICE_MAC", it.macAddress)
                            SpUtils.put("sp_key_user_device_name", it.name)
                            binding.ivBluetooth.findNavController()
                                .navigate(R.id.action_bleFragment_to_deviceUpgradeFragment)
                        }
                    }
                }
            } else {
                characteristic?.let {
                    BleLog.e(
                        "BleFragment",
                        "没有匹配数据>>>>>onChanged:" + it.value?.toAsciiString(true)
                    )
                }
            }
        }
    }
    /**
     * Called for each advertisement, so the same device is seen repeatedly; the address loop below
     * filters those repeats.
     */
    private fun bleScanCallback(): BleScanCallback<BleDevice> = object : BleScanCallback<BleDevice>() {

        @SuppressLint("SetTextI18n")
        override fun onLeScan(device: BleDevice?, rssi: Int, scanRecord: ByteArray?) {
            // Passes only devices with a non-empty name for which Constants.isMatataDevice returns
            // true: for those the let yields false, and false != true.
            if (!TextUtils.isEmpty(device?.bleName) &&
                device?.bleName?.let { !Constants.isMatataDevice(it) } != true
            ) {
                for (d in listDatas) {
                    if (d.bleAddress == device?.bleAddress) {
                        return
                    }
                }

                device?.let {
                    BleLog.e("BleFragment", it.toString())
                    val customView = createView("${it.bleName} ${it.bleAddress}")
                    val layout = binding.rlBleContainer
                    // The view is measured with unspecified size and added through a posted task,
                    // while listDatas is updated at once, so a second advertisement from the same
                    // address is skipped even before the view appears.
                    customView.measure(0, 0)
                    layout.post { layout.addRandomItem(customView, it) }
                    listDatas.add(it)
                    // The listener is set again for each new device, but it reads the device from
                    // the clicked item, so each replacement behaves the same: a connected device
                    // is disconnected, one still connecting is ignored, and any other is connected
                    // with a new connectCallback.
                    layout.setOnRandomItemClickListener { _, item ->
                        val clicked = item as BleDevice
                        if (clicked.isConnected) {
                            mBle?.disconnect(clicked)
                        } else if (!clicked.isConnecting) {
                            showLoading()
                            // 发送连接请求
                            mBle?.let { manager ->
                                val callback = connectCallback()
                                synchronized(manager.locker) {
                                    manager.connect(clicked, callback)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): BleFragmentBinding {
        return BleFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * Observers are registered here, with the fragment as owner, instead of in setupViews; see the
     * comment in registerObserve.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerObserve()
    }

    override fun setupViews() {
        // ivBluetooth is added to the layout's item list first so that found devices are placed
        // around it; initBLE may then start the first scan at once.
        binding.rlBleContainer.items.add(binding.ivBluetooth)
        initBLE()
        binding.ivBluetooth.setOnClickListener { v -> onScanButtonClick(v) }
    }

    /**
     * Asks for the location group; the scan starts only when every permission is granted. If the
     * user chose never to be asked again, the app's permission settings screen is opened with the
     * denied list.
     */
    private fun requestPermission() {
        val mRequest = XXPermissions.with(activity)
        mRequest.permission(Permission.Group.LOCATION)
        mRequest.request(object : OnPermissionCallback {
            override fun onDenied(deniedList: MutableList<String>, isNeverAsked: Boolean) {
                LogUtils.log(Log.DEBUG, "ActivityLifecycle", "onDenied: $deniedList")
                if (isNeverAsked) {
                    showToast(getString(R.string.permission_denied))
                    activity?.let {
                        XXPermissions.startPermissionActivity(
                            it,
                            deniedList
                        )
                    }
                } else {
                    showToast(getString(R.string.permission_denied2))
                }
            }

            override fun onGranted(grantedList: MutableList<String>, isAllGranted: Boolean) {
                LogUtils.log(Log.DEBUG, "ActivityLifecycle", "onGranted: $grantedList")
                if (isAllGranted) {
                    scanBleDevice()
                } else {
                    showToast(getString(R.string.permission_part_denied))
                }
            }
        })
    }

    private fun initBLE() {
        mBle = BleUtilsKt.initMyBLE()
        checkBluetoothStatus()
    }

    private fun registerObserve() {
        // The observers are registered once, in onCreate, with the fragment as lifecycle owner: a
        // view made anew on coming back neither doubles them nor gets the last result again.
        mViewModel.connectStateLiveData.observe(this, Observer(::onConnectStateChanged))

        // A device list from the server is saved as JSON; an empty result removes every stored
        // device key, so later screens see no device.
        mViewModel.deviceInfoLiveData.observe(this, object :
            IStateObserver<List<DeviceResp>>(null) {

            @SuppressLint("NotifyDataSetChanged")
            override fun onDataChange(data: List<DeviceResp>?) {
                super.onDataChange(data)
                SpUtils.put("sp_key_user_device_info", Gson().toJson(data))
            }

            override fun onReload(v: View?) {

            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onDataEmpty() {
                super.onDataEmpty()
                SpUtils.remove("sp_key_user_device_name")
                SpUtils.remove("SP_KEY_DEVICE_ID")
                SpUtils.remove("SP_KEY_DEVICE_MAC")
                SpUtils.remove("sp_key_user_device_info")
            }

            override fun onError(msg: String?) {
                super.onError(msg)
                msg?.let { toast(msg) }
            }
        })

        // Account result: non-null data opens the main activity and finishes this one; null data
        // or an empty result shows the binding dialog, which on showing passes navController one
        // lambda that navigates to the student screen and one that dismisses the dialog.
        mViewModel.accountLiveData.observe(this, object :
            IStateObserver<StudentResp>(null) {

            override fun onReload(v: View?) {

            }

            override fun onDataChange(data: StudentResp?) {
                super.onDataChange(data)
                if (data != null) {
                    ARouter.getInstance()
                        .build("/app/main_activity")
                        .navigation()
                    activity?.finish()
                } else {
                    // Kept in a field so that onDestroyView can dismiss it.
                    bindingDialog = MataDialogKt.bindingDialog()
                    bindingDialog?.setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {
                        override fun onShow(dia: CustomDialog?) {
                            super.onShow(dia)
                            mViewModel.navController(
                                { binding.ivBluetooth.findNavController().navigate(R.id.action_bleFragment_to_studentFragment) },
                                { dia?.dismiss() }
                            )
                        }
                    })?.show()
                }
            }

            override fun onDataEmpty() {
                super.onDataEmpty()
                bindingDialog = MataDialogKt.bindingDialog()
                bindingDialog?.setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {
                    override fun onShow(dia: CustomDialog?) {
                        super.onShow(dia)
                        mViewModel.navController(
                            { binding.ivBluetooth.findNavController().navigate(R.id.action_bleFragment_to_studentFragment) },
                            { dia?.dismiss() }
                        )
                    }
                })?.show()
            }

            override fun onError(msg: String?) {
                super.onError(msg)
                msg?.let { toast(msg) }
            }
        })
        // Binding result: on success the device list is refreshed, the id, MAC and name are saved
        // and queryInfo is called with the new id; a null result or an error drops the found
        // devices, disconnects all and shows the failure tip.
        mViewModel.bindingStateLiveData.observe(this, object :
            IStateObserver<DeviceResp>(null) {
            override fun onReload(v: View?) {

            }

            override fun onDataChange(data: DeviceResp?) {
                super.onDataChange(data)
                if (data != null) {
                    mViewModel.getDeviceInfo()
                    dismissLoading()
                    with(SpUtils) {
                        put("SP_KEY_DEVICE_ID", data.id)
                        put("SP_KEY_DEVICE_MAC", data.macAddress)
                        put("sp_key_user_device_name", data.name)
                    }
                    mViewModel.queryInfo(data.id)
                } else {
                    releaseBleData()
                    TipDialog.show(
                        getString(R.string.binding_failed),
                        WaitDialog.TYPE.ERROR
                    )
                }
            }

            override fun onError(msg: String?) {
                super.onError(msg)
                releaseBleData()
                TipDialog.show(
                    msg ?: getString(R.string.binding_failed),
                    WaitDialog.TYPE.ERROR
                )
            }
        })
    }

    /**
     * Without location permission a click only asks for it, and isScanning is left unchanged.
     */
    private fun onScanButtonClick(v: View) {
        when {
            context?.let {
                XXPermissions.isGranted(
                    it,
                    Permission.Group.LOCATION
                )
            } == true -> {
                if (this.isScanning) {
                    binding.rippleBackground.stop()
                    mBle?.stopScan()
                    val contentLayout: RandomLayout = binding.rlBleContainer
                    // Each item view is removed from the layout before the items list is cleared.
                    // That list also holds ivBluetooth, added in setupViews; it sits in the ripple
                    // background, so removeView leaves it, and it stays in the list so that the
                    // next scan's devices are placed around it.
                    for (view in contentLayout.items) {
                        contentLayout.removeView(view as View)
                    }
                    contentLayout.items.retainAll(listOf(binding.ivBluetooth))
                    showToast(getString(R.string.stop_scan))
                    listDatas.clear()
                } else {
                    binding.rippleBackground.start()
                    mBle?.startScan(bleScanCallback(), Ble.options().scanPeriod)
                    showToast(getString(R.string.start_scan))
                }
                // Flipped after either branch, so permitted clicks alternate between stopping and
                // starting a scan.
                this.isScanning = !this.isScanning
            }
            else -> requestPermission()
        }
    }

    private fun onConnectStateChanged(connected: Boolean) {
        BleLog.d("BleFragment", "SN 前半段" + ByteUtils.toHexString(BleFactoryCommand.BOT_SN1_CMD))
        // This is reached through connectStateLiveData after onReady calls connectStateChanged,
        // which starts the SN read chain. The Boolean value is ignored, and mDevice was set in
        // onReady before this fires. The serial of an earlier connection is dropped first.
        mBotSN = null
        // The reply to this first serial command arrives in bleNotifyCallback with mBotSN null, so
        // it takes the first-half branch.
        mBle?.write(mDevice, BleFactoryCommand.BOT_SN1_CMD, bleWriteCallback())
    }

    /**
     * Called when binding fails; it clears the list of shown devices and closes every connection,
     * so the user has to tap a device again.
     */
    private fun releaseBleData() {
        listDatas.clear()
        mBle?.disconnectAll()
    }
    /**
     * For request code 1025 a toast is chosen by whether location permission is now granted; other
     * codes are left to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1025) {
            val tip = when {
                activity?.let {
                    XXPermissions.isGranted(
                        it,
                        Permission.Group.LOCATION
                    )
                } == true -> getString(R.string.location_permission_failed)
                else -> getString(R.string.permission_denied_by_user)
            }
            showToast(tip)
        }
    }

    /**
     * Starts the ripple and a scan for the library's scanPeriod without checking permission
     * itself; it is reached from checkBluetoothStatus and from onGranted.
     */
    private fun scanBleDevice() {
        showToast(getString(R.string.start_scan))
        binding.rippleBackground.start()
        mBle?.startScan(bleScanCallback(), Ble.options().scanPeriod)
    }

    private fun checkBluetoothStatus() {
        // When BLE is unsupported only a toast is shown and the Bluetooth check below still runs;
        // the !! throws if mBle is null.
        val bleSupported = mBle?.isSupportBle(activity)!!
        if (!bleSupported) {
            showToast(getString(R.string.support_ble))
        }
        // With Bluetooth off, permission is asked for and the scan starts later, from onGranted,
        // and only if every requested permission was granted.
        val bluetoothOn = mBle?.isBleEnable()!!
        if (!bluetoothOn) {
            requestPermission()
        } else {
            scanBleDevice()
        }
    }

    /**
     * Builds the label for one found device: a TextView with the selector background, the name and
     * address as text, and an icon above it chosen by whether the text contains matata, ignoring
     * case. With no attached activity the icon is null and only text shows.
     */
    private fun createView(text: String): TextView {
        return TextView(context).apply {
            setBackgroundResource(R.drawable.ll_customer_selector)
            gravity = Gravity.CENTER
            val icon = activity?.let {
                AppCompatResources.getDrawable(
                    it, if (text.contains("matata", true)) {
                        R.mipmap.ic_ble_device

                    } else {
                        R.mipmap.ic_ble_mata_device

                    }
                )
            }
            setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null)
            // The padding is given in pixels, which this property expects.
            compoundDrawablePadding = 6
            this.text = text
        }
    }

    override fun onDestroy() {
        // The Ble instance is released here, after onDestroyView has already disconnected every
        // device.
        mBle?.released()
        super.onDestroy()

    }

    override fun onDestroyView() {
        // The ripple is stopped before the base view teardown and the rest after it; connections
        // are closed here, but the Ble instance itself is kept until onDestroy.
        binding.rippleBackground.stop()
        super.onDestroyView()
        bindingDialog?.dismiss()
        listDatas.clear()
        mBle?.cancelCallback(connectCallback())
        mBle?.cancelCallback(bleScanCallback())
        mBle?.disconnectAll()

    }

    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        fun newInstance() = BleFragment()
    }

}
