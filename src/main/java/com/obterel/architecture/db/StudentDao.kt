/*
 * Room access to mt_student. Insert replaces a row with the same key, lookup is by id and returns
 * null when absent, and deleteAllStudent empties the table.
 */
package com.obterel.architecture.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface StudentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStudent(student: StudentResp)

    @Delete
    fun deleteStudent(student: StudentResp)

    @Query("select * from mt_student where id = :id")
    fun queryStudent(id: Int): StudentResp?

    @Query("delete from mt_student")
    fun deleteAllStudent()
}
