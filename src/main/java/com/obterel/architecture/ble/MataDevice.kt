/*
 * Extends the library's BLE device with mutable type, parent and light-state fields.
 */
package com.obterel.architecture.ble

import cn.com.heaton.blelibrary.ble.model.BleDevice

class MataDevice(address: String, name: String) : BleDevice(address, name) {
    /** 设备类型 */
    var type = 0

    var parent = 0

    /** 是否开灯 */
    var onLight = false
}
