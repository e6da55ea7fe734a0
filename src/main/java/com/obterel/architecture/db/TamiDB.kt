package com.obterel.architecture.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.obterel.architecture.utils.Converters

/**
 * Schema version 3 has no migrations registered, so any version bump needs a migration or the
 * database fails to open on upgrade.
 */
@Database(
    entities = [LoginResp::class,StudentResp::class,TokenResp::class,DeviceResp::class],
    exportSchema = false,
    // 版本号改变后需要进行数据库迁移
    version = 3
)
@TypeConverters(value = [Converters::class])
abstract class TamiDB: RoomDatabase() {

    abstract fun getDeviceDao(): DeviceDao
    abstract fun getUserDao(): UserDao
    abstract fun getStudentDao(): StudentDao
    abstract fun getTokenDao(): TokenDao

    companion object {
        private const val DB_NAME = "tami"

        @Volatile private var instance: TamiDB? = null

        /**
         * The first call builds the instance under the lock, so threads that race share one. The
         * context passed in is kept by Room.
         */
        fun get(context: Context): TamiDB = instance ?: synchronized(this) { instance ?: Room.databaseBuilder(context, TamiDB::class.java, DB_NAME)
            .build()
            .also { instance = it } }
    }
}
