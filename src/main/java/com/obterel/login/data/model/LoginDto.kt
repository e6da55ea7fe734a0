package com.obterel.login.data.model

/***
 * 实体类，用户传参
 * */
data class LoginDto(
    val mobile: String,
    val credentials: String,
    val type: Int
)
