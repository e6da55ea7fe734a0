package com.obterel.architecture.ble

import cn.com.heaton.blelibrary.ble.BleLog
import cn.com.heaton.blelibrary.ble.callback.wrapper.BleWrapperCallback
import cn.com.heaton.blelibrary.ble.model.BleDevice

/**
 * The app-wide callback MyApplication hands to the BLE library: it logs every device a scan finds.
 */
class MataBleWrapperCallback : BleWrapperCallback<BleDevice>() {
    /**
     * Only logs. scanRecord is not read, and a null device is logged as null.
     */
    override fun onLeScan(device: BleDevice?, rssi: Int, scanRecord: ByteArray?) {
        BleLog.d("MataBleWrapperCallback", "onLeScan: $device rssi=$rssi")
    }
}
