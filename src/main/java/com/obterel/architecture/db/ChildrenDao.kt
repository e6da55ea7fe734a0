/*
 * Room access for saving a children record, where inserting a row with an existing key replaces
 * the stored row.
 */
package com.obterel.architecture.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

@Dao
interface ChildrenDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChildren(children: ChildrenResp)
}
