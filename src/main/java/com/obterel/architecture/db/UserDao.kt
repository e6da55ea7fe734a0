/*
 * Room generates these LoginResp reads and writes against mt_user; lookups match on mobile, and
 * the LiveData form emits again whenever the table changes.
 */
package com.obterel.architecture.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface UserDao {

    /**
     * Replaces any row whose key clashes, so saving the same user twice keeps one row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUser(user: LoginResp)

    @Delete
    fun deleteUser(user: LoginResp)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateUser(user: LoginResp)

    @Query("select * from mt_user where mobile =:mobile")
    fun queryUser(mobile: String = ""): LoginResp?

    @Query("select * from mt_user where mobile =:mobile")
    fun queryLiveUser(mobile: String = ""): LiveData<LoginResp>

    @Query("delete from mt_user")
    fun deleteAllUser()

}
