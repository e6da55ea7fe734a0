/*
 * Checks a car's version by passing the data source's upgradeDevice request, built from the
 * query's current version, device name and type, to the inherited executeResp with the caller's
 * StateLiveData.
 */
package com.obterel.tami.data

import com.obterel.architecture.base.BaseRepository
import com.obterel.architecture.network.net.StateLiveData
import com.obterel.device.data.model.DeviceQuery
import com.obterel.device.data.model.DeviceVersion

class CarRepository(private val dataSource: PersonDataSource) : BaseRepository() {

    suspend fun checkCarVersion(deviceQuery: DeviceQuery, data: StateLiveData<DeviceVersion>) {
        // The request is passed as a lambda rather than called here, so executeResp decides when
        // it runs.
        executeResp({
            dataSource.upgradeDevice(
                deviceQuery.currentVersion,
                deviceQuery.deviceName,
                deviceQuery.deviceType
            )
        }, data)
    }
}
