package com.obterel.device.data.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Wraps a single Int id. Its b_2 key is the same as the property name.
 */
data class DeviceId(
    @field:b_2("deviceId")
    val deviceId: Int
)
