package com.obterel.device.data.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three fields are non-null, and each b_2 key is the same as its property name.
 */
data class DeviceQuery(
    @field:b_2("currentVersion")
    val currentVersion: String,
    @field:b_2("deviceName")
    val deviceName: String,
    @field:b_2("deviceType")
    val deviceType: Int
)
