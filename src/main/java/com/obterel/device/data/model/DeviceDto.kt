package com.obterel.device.data.model

/**
 * Only nickname may be null. Unlike the other models, no field carries a SerializedName key.
 */
data class DeviceDto(
    val name: String,
    val nickname: String?,
    val uuid: String,
    val macAddress: String
)
