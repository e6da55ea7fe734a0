/*
 * Holds the account profile carried inside each Device; Parcelize generates the parceling code
 * from the constructor properties.
 */
package com.obterel.login.data.model.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserAccount(
    val avatar: String,
    val birthday: String,
    val deviceId: Int,
    val gender: Int,
    val id: Int,
    val nickname: String,
    val userId: Int
) : Parcelable
