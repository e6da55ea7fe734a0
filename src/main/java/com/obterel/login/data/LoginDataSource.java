/*
 * Declares the Retrofit endpoints for sign-up, sign-in, password reset, verification codes and
 * user and device lookups. Each is a Kotlin suspend call, seen from Java as an extra Continuation
 * parameter and an Object result. A caller gets a Retrofit-generated implementation and calls a
 * method from a coroutine. The returned Object is either the coroutine-suspended marker or the
 * decoded BaseResp. POST methods send their DTO as the request body via @Body, while GET methods
 * send no body and take only the continuation.
 */
package com.obterel.login.data;

import com.obterel.architecture.db.DeviceResp;
import com.obterel.architecture.db.LoginResp;
import com.obterel.architecture.db.TokenResp;
import com.obterel.architecture.network.BaseResp;
import com.obterel.login.data.model.EmailDto;
import com.obterel.login.data.model.EmailRegisterDto;
import com.obterel.login.data.model.LoginDto;
import com.obterel.login.data.model.RegisterDto;
import com.obterel.login.data.model.SmsDto;
import com.obterel.login.data.model.vo.UserDetailsVO;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LoginDataSource {

    /**
     * Paths begin with a slash, so Retrofit resolves them against the host of the base URL and
     * drops any path the base URL carries.
     */
    @POST("/v1/user/register")
    @Nullable
    Object register(@Body @NotNull RegisterDto registerDto,@NotNull Continuation<? super BaseResp<TokenResp>> continuation);

    @POST("/v1/user/registerByEmail")
    @Nullable
    Object registerByEmail(@Body @NotNull EmailRegisterDto registerDto,@NotNull Continuation<? super BaseResp<TokenResp>> continuation);

    @POST("/v1/user/login")
    @Nullable
    Object login(@Body @NotNull LoginDto loginDto, @NotNull Continuation<? super BaseResp<TokenResp>> continuation);

    @POST("/v1/user/forget")
    @Nullable
    Object forget(@Body @NotNull Forget forgetDto, @NotNull Continuation<? super BaseResp<String>> continuation);

    @POST("/v1/user/sms/code")
    @Nullable
    Object sendSms(@Body @NotNull SmsDto smsDto, @NotNull Continuation<? super BaseResp<String>> continuation);

    @POST("/v1/user/email/code")
    @Nullable
    Object sendEmailCode(@Body @NotNull EmailDto emailDto, @NotNull Continuation<? super BaseResp<String>> continuation);

    @GET("/v1/user/getUserInfo")
    @Nullable
    Object getUserInfo(@NotNull Continuation<? super BaseResp<LoginResp>> continuation);

    @GET("/v1/device/getDeviceInfo")
    @Nullable
    Object getUserDeviceInfo(@NotNull Continuation<? super BaseResp<List<DeviceResp>>> continuation);

    @GET("/v1/user/getUserDetailsInfo")
    @Nullable
    Object getUserDetailsInfo(@NotNull Continuation<? super BaseResp<UserDetailsVO>> continuation);

}
