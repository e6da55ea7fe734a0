/*
 * Room database for the device table, handed out as one shared instance that is built lazily.
 */
package com.obterel.architecture.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [DeviceResp::class], version = 3, exportSchema = false)
abstract class DeviceDB : RoomDatabase() {
    abstract val deviceDao: DeviceDao

    companion object {
        private const val DB_NAME = "mt_device"

        @Volatile
        private var instance: DeviceDB? = null

        /**
         * Re-checking inside synchronized stops two racing callers from each building a database,
         * and Volatile publishes the stored instance to other threads.
         */
        fun get(context: Context): DeviceDB =
            instance ?: synchronized(this) { instance ?: Room.databaseBuilder(
                context,
                DeviceDB::class.java,
                DB_NAME
            ).build().also { instance = it } }
    }
}
