/*
 * Holds a user's details together with their Device list as one Parcelable value, so parceling it
 * also writes each Device and its UserAccount.
 */
package com.obterel.login.data.model.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserDetailsVO(
    val address: String,
    val avatar: String,
    val devices: List<Device>,
    val email: String,
    val gender: Int,
    val id: Int,
    val mobile: String,
    val nickname: String,
    val password: Boolean,
    val type: Int
) : Parcelable
