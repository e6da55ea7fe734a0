@file:JvmName("DeviceQueryKt")

package com.obterel.device.data.model

// Maps a device name to its numeric type; -1 when the name is not known.
fun getDeviceType(deviceName: String): Int {
    // Matching is exact and case-sensitive on the whole string, so "Tale-Bot Pro" never falls to
    // "Tale-Bot". The codes are not in list order.
    return when (deviceName) {
        "Tale-Bot Pro" -> 0
        "Tale-Bot Basic" -> 2
        "Tale-Bot" -> 1
        "MatataBot" -> 3
        "VinciBot" -> 4
        else -> -1
    }
}
