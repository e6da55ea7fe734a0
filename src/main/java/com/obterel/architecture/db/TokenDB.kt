/*
 * Opens a separate Room database, file mt_token, that holds only TokenResp rows and hands out
 * TokenDao.
 */
package com.obterel.architecture.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [TokenResp::class],
    exportSchema = false,
    // 版本号改变后需要进行数据库迁移
    version = 3
)

abstract class TokenDB: RoomDatabase() {

    abstract fun getTokenDao(): TokenDao

    companion object {
        private const val DB_NAME = "mt_token"

        @Volatile private var instance: TokenDB? = null

        /**
         * Returns the cached instance when it is set; otherwise builds the database and stores it
         * in the volatile field.
         */
        fun get(context: Context): TokenDB = instance ?: Room.databaseBuilder(context, TokenDB::class.java, DB_NAME)
            .build()
            .also { instance = it }
    }
}
