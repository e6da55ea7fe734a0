/*
 * Defines one row of the mt_children table, which Gson can also fill from JSON through the field
 * names; Room takes column conversions from Converters.
 */
package com.obterel.architecture.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.obterel.architecture.utils.Converters
import java.sql.Date
import com.google.gson.annotations.SerializedName

@Entity(tableName = "mt_children")
@TypeConverters(Converters::class)
data class ChildrenResp(
    @PrimaryKey(autoGenerate = false)
    @field:SerializedName(value = "id")
    val id: Int,
    @field:SerializedName(value = "userId")
    val userId: Int,
    @field:SerializedName(value = "avatar")
    var avatar: String,
    @field:SerializedName(value = "nickname")
    var nickname: String,
    @field:SerializedName(value = "birthday")
    var birthday: Date,
    @field:SerializedName(value = "gender")
    var gender: Int,
    @field:SerializedName(value = "deviceId")
    val deviceId: Int,
)
