package com.obterel.login.data.model

/***
 * 实体类，用户传参
 * */
data class EmailRegisterDto(
    val email: String,
    val code: String,
    val password: String,
    val type: Int
) {

}
