/*
 * Describes a student record, which Gson maps through field-level SerializedName keys.
 */
package com.obterel.device.data.model

import com.google.gson.annotations.SerializedName

/**
 * All five fields are non-null, and each SerializedName key is the same as its property name.
 */
data class StudentDto(
    @field:SerializedName("avatar")
    val avatar: String,
    @field:SerializedName("birthday")
    val birthday: Long,
    @field:SerializedName("deviceId")
    val deviceId: Int,
    @field:SerializedName("gender")
    val gender: Int,
    @field:SerializedName("nickname")
    val nickname: String
)
