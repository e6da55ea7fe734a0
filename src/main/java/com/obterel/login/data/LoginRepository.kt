/*
 * Wraps each remote call of LoginDataSource in a lambda and passes it, with a caller-supplied
 * StateLiveData, to the inherited executeResp. The methods return nothing, so callers read results
 * only from the StateLiveData they pass in. Several methods build request DTOs from raw arguments,
 * while forget and registerByEmail forward ready-made objects.
 */
package com.obterel.login.data

import com.obterel.architecture.base.BaseRepository
import com.obterel.architecture.db.DeviceResp
import com.obterel.architecture.db.LoginResp
import com.obterel.architecture.db.TokenResp
import com.obterel.architecture.network.net.StateLiveData
import com.obterel.login.data.model.EmailDto
import com.obterel.login.data.model.EmailRegisterDto
import com.obterel.login.data.model.LoginDto
import com.obterel.login.data.model.RegisterDto
import com.obterel.login.data.model.SmsDto
import com.obterel.login.data.model.vo.UserDetailsVO

/**
 * @Description: 结构中的Respository，做数据请求的
 */
class LoginRepository(private val dataSource: LoginDataSource) : BaseRepository() {

    /**
     * 登录
     */
    suspend fun login(userName: String, password: String, type: Int,data : StateLiveData<TokenResp>) {
        // Only the lambda is passed, so the data source call runs when executeResp invokes it.
        return executeResp({dataSource.login(LoginDto(userName, password, type))},data)
    }

    suspend fun register(
        userName: String,
        password: String,
        type: Int,
        accountType: Int,
        data: StateLiveData<TokenResp>
    ) {
        // type and accountType are forwarded unchanged into RegisterDto alongside the credentials.
        return executeResp({ dataSource.register(RegisterDto(userName, password, type, accountType)) }, data)
    }

    suspend fun getUserInfo(data: StateLiveData<LoginResp>) {
        return executeResp({ dataSource.getUserInfo() }, data)
    }

    suspend fun getUserDetailsInfo(data: StateLiveData<UserDetailsVO>) {
        return executeResp({ dataSource.getUserDetailsInfo() }, data)
    }

    /**
     * The Forget object reaches the data source as given; none of its fields are checked here.
     */
    suspend fun forget(forget: Forget, data: StateLiveData<String>) {
        return executeResp({ dataSource.forget(forget) }, data)
    }

    suspend fun getSmsCode(mobile: String, type: Int, data: StateLiveData<String>) {
        // The mobile number and type are wrapped into SmsDto before the data source's sendSms
        // call.
        return executeResp({dataSource.sendSms(SmsDto(mobile, type))}, data)
    }

    suspend fun registerByEmail(registerDto: EmailRegisterDto, data: StateLiveData<TokenResp>) {
        return executeResp({dataSource.registerByEmail(registerDto)}, data)
    }

    suspend fun getEmailCode(email: String, type: Int, data: StateLiveData<String>) {
        return executeResp({dataSource.sendEmailCode(EmailDto(email, type))}, data)
    }

    suspend fun getUserDeviceInfo(data: StateLiveData<List<DeviceResp>>) {
        // The device list is delivered as a List of DeviceResp through the supplied StateLiveData.
        return executeResp({dataSource.getUserDeviceInfo()}, data)
    }

}
