package com.obterel.device.data.model

import com.google.gson.annotations.SerializedName as FieldName

/**
 * Birthday is a Long here, while the stored entity holds a Date.
 */
data class ChildrenDto(
    @FieldName("avatar")
    val avatar: String,
    @FieldName("birthday")
    val birthday: Long,
    @FieldName("deviceId")
    val deviceId: Int,
    @FieldName("gender")
    val gender: Int,
    @FieldName("nickname")
    val nickname: String
)
