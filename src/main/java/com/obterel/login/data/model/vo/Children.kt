/*
 * Parcelable child record; @Parcelize generates the parceling code for passing it between
 * components.
 */
package com.obterel.login.data.model.vo

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Children(
    val avatar: String,
    val birthday: String,
    val deviceId: Int,
    val gender: Int,
    val id: Int,
    val nickname: String,
    val userId: Int
): Parcelable
