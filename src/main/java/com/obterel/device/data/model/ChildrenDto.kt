/*
 * Carries a child's profile fields under Gson names, with birthday as a Long instead of the Date
 * kept in ChildrenResp.
 */
package com.obterel.device.data.model

import com.google.gson.annotations.SerializedName

data class ChildrenDto(
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("birthday")
    val birthday: Long,
    @SerializedName("deviceId")
    val deviceId: Int,
    @SerializedName("gender")
    val gender: Int,
    @SerializedName("nickname")
    val nickname: String
)
