package com.obterel.device.data.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * All eight fields are non-null. fileSize is an Int, so it tops out near 2 GB. fileVersion and
 * supportVersion are strings, not numbers.
 */
data class DeviceVersion(
    @field:b_2("deviceName")
    val deviceName: String,
    @field:b_2("deviceType")
    val deviceType: Int,
    @field:b_2("fileSize")
    val fileSize: Int,
    @field:b_2("fileVersion")
    val fileVersion: String,
    @field:b_2("id")
    val id: Int,
    @field:b_2("otaHost")
    val otaHost: String,
    @field:b_2("otaTxt")
    val otaTxt: String,
    @field:b_2("supportVersion")
    val supportVersion: String
)
