/*
 * Repository over DeviceDataSource for reading a user's devices and a device's student, binding
 * and unbinding devices, binding students and children, and checking the device version. Each
 * method passes executeResp a lambda around exactly one data source call, together with the
 * StateLiveData the caller supplies. The call is therefore made inside executeResp rather than
 * here. Every method returns Unit, so callers get results only through the LiveData they pass in.
 */
package com.obterel.device.data

import com.obterel.architecture.base.BaseRepository
import com.obterel.architecture.db.ChildrenResp
import com.obterel.architecture.db.DeviceResp
import com.obterel.architecture.db.StudentResp
import com.obterel.architecture.network.net.StateLiveData
import com.obterel.device.data.model.ChildrenDto
import com.obterel.device.data.model.DeviceDto
import com.obterel.device.data.model.DeviceId
import com.obterel.device.data.model.DeviceQuery
import com.obterel.device.data.model.DeviceVersion
import com.obterel.device.data.model.StudentDto

/**
 * Being internal, the constructor can only be called from code in this module, which must supply
 * the data source.
 */
class DeviceRepository internal constructor(
    private val dataSource: DeviceDataSource
): BaseRepository() {
    suspend fun getDeviceInfo(
        data: StateLiveData<List<DeviceResp>>
    ) {
        executeResp({ dataSource.getUserDeviceInfo() }, data)
    }

    suspend fun unBindDevice(device: DeviceResp, data: StateLiveData<DeviceResp>) {
        executeResp({ dataSource.unBindDevice(device) }, data)
    }

    suspend fun bindDevice(device: DeviceDto, data: StateLiveData<DeviceResp>) {
        executeResp({ dataSource.bindDevice(device) }, data)
    }

    suspend fun bindStudent(
        student: StudentDto, data: StateLiveData<StudentResp>
    ) {
        executeResp({ dataSource.bindStudent(student) }, data)
    }

    suspend fun bindChildren(dto: ChildrenDto, data: StateLiveData<ChildrenResp>) {
        executeResp({ dataSource.bindChildren(dto) }, data)
    }

    suspend fun getStudentInfo(
        deviceId: DeviceId,
        data: StateLiveData<StudentResp>
    ) {
        executeResp({ dataSource.getStudentInfo(deviceId) }, data)
    }

    /**
     * @apiNote check current car version
     */
    suspend fun checkCarVersion(deviceInfo: DeviceQuery, data: StateLiveData<DeviceVersion>) {
        executeResp(
            {
                // The arguments are positional, so the DeviceQuery fields must stay in this order:
                // current version, device name, device type.
                dataSource.upgradeDevice(
                    deviceInfo.currentVersion,
                    deviceInfo.deviceName,
                    deviceInfo.deviceType
                )
            }, data
        )
    }

}
