/*
 * Describes one student record that Gson fills from JSON keys of the same names and Room stores as
 * a row of mt_student, with birthday passed through Converters.
 */
package com.obterel.architecture.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import com.obterel.architecture.utils.Converters
import java.sql.Date

/**
 * id comes from the data, not from Room, so equal ids name the same row.
 */
@Entity(tableName = "mt_student")
@TypeConverters(Converters::class)
data class StudentResp(
    @PrimaryKey(autoGenerate = false)
    @SerializedName("id")
    val id: Int,
    @SerializedName("userId")
    val userId: Int,
    @SerializedName("avatar")
    var avatar: String,
    @SerializedName("nickname")
    var nickname: String,
    @SerializedName("birthday")
    var birthday: Date,
    @SerializedName("gender")
    var gender: Int,
    @SerializedName("deviceId")
    val deviceId: Int
)
