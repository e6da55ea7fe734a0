package com.obterel.login.data.model

/***
 * 实体类，用户传参
 * */
data class RegisterDto(
    val mobile: String,
    val credentials: String,
    val type: Int,
    val accountType: Int
)
