package com.obterel.device.data.model

import u4.FieldName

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
