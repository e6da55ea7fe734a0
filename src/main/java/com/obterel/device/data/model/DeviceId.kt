package com.obterel.device.data.model

import com.google.gson.annotations.SerializedName

/**
 * Wraps a single Int id. Its SerializedName key is the same as the property name.
 */
data class DeviceId(
    @field:SerializedName("deviceId")
    val deviceId: Int
)
