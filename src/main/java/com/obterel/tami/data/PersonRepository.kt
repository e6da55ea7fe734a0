/*
 * Wraps each remote call on a PersonDataSource in a suspend method that passes the call, as a
 * lambda, to the inherited executeResp together with a StateLiveData supplied by the caller. Every
 * method returns Unit, so callers observe results and state through the holder they passed in, not
 * through a return value. The methods share no state beyond dataSource and need no particular call
 * order.
 */
package com.obterel.tami.data

import com.obterel.architecture.base.BaseRepository
import com.obterel.architecture.db.ChildrenResp
import com.obterel.architecture.db.DeviceResp
import com.obterel.architecture.db.LoginResp
import com.obterel.architecture.db.StudentResp
import com.obterel.architecture.network.net.StateLiveData
import com.obterel.device.data.model.ChildrenDto
import com.obterel.device.data.model.StudentDto
import com.obterel.login.data.model.SmsDto
import com.obterel.tami.data.model.DeviceId
import com.obterel.tami.data.model.Feedback
import com.obterel.tami.data.model.Forget
import com.obterel.tami.data.model.HomeWorkEntity

class PersonRepository(private val dataSource: PersonDataSource) : BaseRepository() {


    /**
     * 获取已绑定设备
     */
    suspend fun getDeviceInfo(data: StateLiveData<List<DeviceResp>>) {
        // The data-source call is wrapped in a lambda rather than evaluated here, so it runs only
        // if and when executeResp invokes it.
        executeResp({ dataSource.getUserDeviceInfo() }, data)
    }
    /**
     * 获取已绑定设备
     */
    suspend fun getDeviceInfoWithNet(data: StateLiveData<List<DeviceResp>>) {
        // Makes exactly the same call as getDeviceInfo, so both deliver identical results into
        // their holders.
        executeResp({ dataSource.getUserDeviceInfo() }, data)
    }

    /**
     * 获取学生信息
     */
    suspend fun getStudentInfo(id: DeviceId, data: StateLiveData<StudentResp>) {
        // This fetches student info keyed by a DeviceId.
        executeResp({ dataSource.getStudentInfo(id) }, data)
    }

    /**
     * Sends the whole StudentResp and reports the outcome to the caller as a Boolean.
     */
    suspend fun putStudentInfo(resp: StudentResp, data: StateLiveData<Boolean>) {
        executeResp({ dataSource.putStudentInfo(resp) }, data)
    }


    suspend fun getChildrenInfo(id: DeviceId, data: StateLiveData<ChildrenResp>) {
        executeResp({ dataSource.getChildrenInfo(id) }, data)
    }

    suspend fun bindChildren(dto: ChildrenDto, data: StateLiveData<ChildrenResp>) {
        executeResp({ dataSource.bindChildren(dto) }, data)
    }

    suspend fun putChildrenInfo(resp: ChildrenResp, data: StateLiveData<Boolean>) {
        executeResp({ dataSource.putChildrenInfo(resp) }, data)
    }

    /**
     * Unlike the student and children lookups, homework is keyed by a plain Int rather than a
     * DeviceId.
     */
    suspend fun getHomeWork(id: Int, data: StateLiveData<HomeWorkEntity>) {
        executeResp({ dataSource.homework(id) }, data)
    }

    /**
     * 获取验证码
     */
    suspend fun getSmsCode(mobile: String, type: Int, data: StateLiveData<String>) {
        // Packs mobile and type into an SmsDto in that order. The caller's holder receives a
        // String.
        executeResp({ dataSource.sendSms(SmsDto(mobile, type)) }, data)
    }


    suspend fun getUserInfo(data: StateLiveData<LoginResp>) {
        executeResp({ dataSource.getUserInfo() }, data)
    }

    suspend fun bindStudent(dto: StudentDto, data: StateLiveData<StudentResp>) {
        executeResp({ dataSource.bindStudent(dto) }, data)
    }

    suspend fun bindDevice(resp: DeviceResp, data: StateLiveData<DeviceResp>) {
        executeResp({ dataSource.bindDevice(resp) }, data)
    }

    suspend fun unBindDevice(resp: DeviceResp, data: StateLiveData<Boolean>) {
        executeResp({ dataSource.unBindDevice(resp) }, data)
    }


    suspend fun feedback(feedback: Feedback, data: StateLiveData<Int>) {
        executeResp({ dataSource.feedback(feedback) }, data)
    }

    suspend fun forget(forget: Forget, data: StateLiveData<String>) {
        executeResp({ dataSource.forget(forget) }, data)
    }


}
