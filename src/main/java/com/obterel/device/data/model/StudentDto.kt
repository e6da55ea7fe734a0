package com.obterel.device.data.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * birthday is a Long and gender is a bare Int, with no codes defined here. deviceId is an Int,
 * like DeviceId's.
 */
data class StudentDto(
    @field:b_2("avatar")
    val avatar: String,
    @field:b_2("birthday")
    val birthday: Long,
    @field:b_2("deviceId")
    val deviceId: Int,
    @field:b_2("gender")
    val gender: Int,
    @field:b_2("nickname")
    val nickname: String
)
