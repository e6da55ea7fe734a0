package com.obterel.device.data.model

import com.google.gson.annotations.SerializedName

/**
 * All three fields are non-null, and each SerializedName key is the same as its property name.
 */
data class DeviceQuery(
    @field:SerializedName("currentVersion")
    val currentVersion: String,
    @field:SerializedName("deviceName")
    val deviceName: String,
    @field:SerializedName("deviceType")
    val deviceType: Int
)
