package com.obterel.login.data.model

/***
 * 实体类，用户传参
 * */
data class EmailDto(
    val email: String,
    val type: Int
) {

}
