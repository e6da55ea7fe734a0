/*
 * Holds a reply made of an integer code, a data string and a message.
 */
package com.obterel.login.data.model

data class SmsResp(
    val code: Int,
    val data: String,
    val msg: String
)
