package com.obterel.architecture.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.obterel.architecture.utils.Converters
import java.sql.Date
import com.google.gson.annotations.SerializedName as FieldName

/**
 * The table shares its name with the database file. The id is not generated, so every row must
 * arrive with its own id. Birthday is stored through Converters.
 */
@Entity(tableName = "mt_children")
@TypeConverters(Converters::class)
data class ChildrenResp(
    @PrimaryKey(autoGenerate = false)
    @field:FieldName(value = "id")
    val id: Int,
    @field:FieldName(value = "userId")
    val userId: Int,
    @field:FieldName(value = "avatar")
    var avatar: String,
    @field:FieldName(value = "nickname")
    var nickname: String,
    @field:FieldName(value = "birthday")
    var birthday: Date,
    @field:FieldName(value = "gender")
    var gender: Int,
    @field:FieldName(value = "deviceId")
    val deviceId: Int,
)
