package com.obterel.login.data.model

/***
 * 实体类，用户传参
 * */
data class SmsDto(
    val mobile: String,
    val type: Int
)
