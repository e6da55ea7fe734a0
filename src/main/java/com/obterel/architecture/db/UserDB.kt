/*
 * Opens a separate Room database, file mt_user, that holds only LoginResp rows and hands out
 * UserDao.
 */
package com.obterel.architecture.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [LoginResp::class],
    exportSchema = false,
    // 版本号改变后需要进行数据库迁移
    version = 3
)

abstract class UserDB: RoomDatabase() {

    abstract fun getUserDao(): UserDao

    companion object {
        private const val DB_NAME = "mt_user"

        @Volatile private var instance: UserDB? = null

        /**
         * Reuses the cached instance if it is set; otherwise builds the database and stores it in
         * the volatile field.
         */
        fun get(context: Context): UserDB = instance ?: Room.databaseBuilder(context, UserDB::class.java, DB_NAME)
            .build()
            .also { instance = it }
    }
}
