/*
 * User record kept as a row of the mt_user Room table and parcelable.
 */
package com.obterel.architecture.db

import android.os.Parcelable
import androidx.annotation.Nullable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * In the schema, nullable columns default to NULL except gender, which defaults to 0, and id comes
 * with the data rather than from Room.
 */
@Parcelize
@Entity(tableName = "mt_user")
data class LoginResp(
    @ColumnInfo(defaultValue = "NULL") @Nullable val email: String?,
    val mobile: String,
    val password: Boolean,
    @PrimaryKey(autoGenerate = false) val id: Int,
    @ColumnInfo(defaultValue = "NULL") @Nullable val nickname: String?,
    @ColumnInfo(defaultValue = "0") @Nullable val gender: Int?,
    @ColumnInfo(defaultValue = "NULL") @Nullable val avatar: String?,
    @ColumnInfo(defaultValue = "NULL") @Nullable val address: String?,
    val type: Int
) : Parcelable
