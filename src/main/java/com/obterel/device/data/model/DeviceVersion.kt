/*
 * Describes one version entry for a device, which Gson reads and writes through field-level
 * SerializedName keys.
 */
package com.obterel.device.data.model

import com.google.gson.annotations.SerializedName

/**
 * All eight fields are non-null, and each SerializedName key is the same as its property name.
 */
data class DeviceVersion(
    @field:SerializedName("deviceName")
    val deviceName: String,
    @field:SerializedName("deviceType")
    val deviceType: Int,
    @field:SerializedName("fileSize")
    val fileSize: Int,
    @field:SerializedName("fileVersion")
    val fileVersion: String,
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("otaHost")
    val otaHost: String,
    @field:SerializedName("otaTxt")
    val otaTxt: String,
    @field:SerializedName("supportVersion")
    val supportVersion: String
)
