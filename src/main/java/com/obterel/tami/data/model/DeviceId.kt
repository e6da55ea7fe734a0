/*
 * Wraps one integer that Gson maps to the JSON key "deviceId".
 */
package com.obterel.tami.data.model

import com.google.gson.annotations.SerializedName

data class DeviceId(
    @SerializedName("deviceId")
    val deviceId: Int
) {}
