/*
 * Holds one device record as a Parcelable value; parceling it also writes the nested UserAccount
 * it carries.
 */
package com.obterel.login.data.model.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class Device(
    val userAccount: UserAccount,
    val id: Int,
    val macAddress: String,
    val name: String,
    val nickname: String,
    val userId: Int,
    val uuid: String,
    val createTime: Date
) : Parcelable
