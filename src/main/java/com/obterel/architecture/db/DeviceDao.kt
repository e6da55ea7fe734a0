/*
 * Room access to the mt_device table. Inserts and updates replace the row on a key clash, and
 * lookups go by uuid. queryLiveDevice returns LiveData that Room emits again when the table
 * changes, while the other queries return a snapshot.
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
interface DeviceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDevice(device: DeviceResp)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDevices(devices: List<DeviceResp>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateDevice(device: DeviceResp)

    @Delete
    fun deleteDevice(device: DeviceResp)

    @Query("delete from mt_device")
    fun deleteAllDevice()

    /**
     * Returns null when no row has that uuid.
     */
    @Query("select * from mt_device where uuid =:uuid")
    fun queryDevice(uuid: String): DeviceResp?

    @Query("select * from mt_device where uuid =:uuid")
    fun queryLiveDevice(uuid: String): LiveData<DeviceResp>

    @Query("select * from mt_device")
    fun queryAllDevice(): List<DeviceResp>

    /**
     * Sorts by id from highest and keeps one row with limit 0,1, giving the row with the largest
     * id, or null on an empty table.
     */
    @Query("select * from mt_device order by id desc limit 0,1")
    fun queryDeviceByLast(): DeviceResp?
}
