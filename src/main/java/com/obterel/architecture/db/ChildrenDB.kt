/*
 * Holds one lazily built Room database that stores ChildrenResp rows; callers reach it through
 * get, which also exposes the DAO.
 */
package com.obterel.architecture.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [ChildrenResp::class], version = 2, exportSchema = false)
abstract class ChildrenDB : RoomDatabase() {

    abstract val childrenDao: ChildrenDao

    companion object {
        private const val DB_NAME = "mt_children"

        @Volatile
        private var instance: ChildrenDB? = null

        fun get(context: Context): ChildrenDB {
            // The second null check, made under the lock, stops two racing threads from each
            // building their own database.
            return instance ?: synchronized(this) { instance ?: Room.databaseBuilder(
                context,
                ChildrenDB::class.java,
                DB_NAME
            ).build().also {
                instance = it
            } }
        }
    }
}
