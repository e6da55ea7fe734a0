/*
 * Device record that serves as a Gson model, a row of the mt_device table and a Parcelable.
 */
package com.obterel.architecture.db

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Ids come with the data because autoGenerate is off, and each id keys one row.
 */
@Entity(tableName = "mt_device")
@Parcelize
data class DeviceResp(
    @PrimaryKey(autoGenerate = false) @field:SerializedName("id") val id: Int,
    @field:SerializedName("name") val name: String,
    @field:SerializedName("nickname") val nickname: String,
    @field:SerializedName("userId") val userId: Int,
    @field:SerializedName("uuid") val uuid: String,
    @field:SerializedName("macAddress") val macAddress: String
) : Parcelable
