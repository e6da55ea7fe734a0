/*
 * Room database for the student table, built on first request and then reused.
 */
package com.obterel.architecture.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [StudentResp::class], version = 4, exportSchema = false)
abstract class StudentDB : RoomDatabase() {
    abstract val studentDao: StudentDao

    companion object {
        private const val DB_NAME = "mt_student"

        @Volatile
        private var instance: StudentDB? = null

        /**
         * Returns the cached instance if one is set, otherwise builds the mt_student database and
         * stores it for later calls.
         */
        fun get(context: Context): StudentDB =
            instance ?: Room.databaseBuilder(
                context,
                StudentDB::class.java,
                DB_NAME
            ).build().also { instance = it }
    }
}
