/*
 * Room generates these token reads and writes; lookups match on accessToken, and the LiveData form
 * emits again whenever mt_token changes.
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
interface TokenDao {

    /**
     * A row whose key clashes is deleted and the new token is written in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertToken(token: TokenResp)

    @Delete
    fun deleteToken(token: TokenResp)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateToken(token: TokenResp)

    @Query("select * from mt_token where accessToken =:accessToken")
    fun queryToken(accessToken: String = ""): TokenResp?

    @Query("select * from mt_token where accessToken =:accessToken")
    fun queryLiveToken(accessToken: String = ""): LiveData<TokenResp>

    /**
     * Empties mt_token, whereas deleteToken removes only one row.
     */
    @Query("delete from mt_token")
    fun deleteAllToken()

}
