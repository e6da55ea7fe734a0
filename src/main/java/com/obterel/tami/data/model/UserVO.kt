/*
 * Holds a user's id, mobile, and optional email and baby details.
 */
package com.obterel.tami.data.model

data class UserVO(
    val userId:Int,
    val mobile:String,
    val babyName:String?,
    val email:String?,
    val babyGender:Int?,
    val babyBirthday:String?
)
