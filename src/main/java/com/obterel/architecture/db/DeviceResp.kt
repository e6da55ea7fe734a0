package com.obterel.architecture.db

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName as AccountClickListener
import kotlinx.parcelize.Parcelize

/**
 * The table shares the name "mt_device" with the database file. Instances can also travel through
 * Bundles as Parcelable.
 */
@Entity(tableName = "mt_device")
@Parcelize
data class DeviceResp(
    @PrimaryKey(autoGenerate = false) @field:AccountClickListener("id") val id: Int,
    @field:AccountClickListener("name") val name: String,
    @field:AccountClickListener("nickname") val nickname: String,
    @field:AccountClickListener("userId") val userId: Int,
    @field:AccountClickListener("uuid") val uuid: String,
    @field:AccountClickListener("macAddress") val macAddress: String
) : Parcelable
