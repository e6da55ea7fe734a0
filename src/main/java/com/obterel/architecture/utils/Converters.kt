/*
 * Room type converters between java.sql.Date and either a formatted string or an epoch-millisecond
 * Long; a null input always returns null.
 */
package com.obterel.architecture.utils

import androidx.room.TypeConverter
import java.sql.Date

/**
 * @Description Room数据库日期转换工具类
 */
class Converters {

    @TypeConverter
    fun stringToDate(value: String?): Date? {
        // A null from dateStringParseLong also yields null.
        return value?.let { dateStringParseLong(it)?.let { Date(it) } }
    }

    @TypeConverter
    fun dateToString(value: Date?): String? {
        return value?.let { conversionTime(it) }
    }

    @TypeConverter
    fun fromTimestamp(time: Long?): Date? {
        return time?.let { Date(it) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }
}
