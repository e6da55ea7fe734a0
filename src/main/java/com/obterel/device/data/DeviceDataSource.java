/*
 * Declares the HTTP calls for device and child records as a Retrofit service whose methods are
 * Kotlin suspend functions. Each method takes a trailing Continuation and returns Object, so a
 * call can either hand back its result or signal that it suspended. Every reply is wrapped in
 * BaseResp; device calls go under /v1 and child-profile calls go under /v2.
 */
package com.obterel.device.data;

import com.obterel.architecture.db.ChildrenResp;
import com.obterel.architecture.db.DeviceResp;
import com.obterel.architecture.db.StudentResp;
import com.obterel.architecture.network.BaseResp;
import com.obterel.device.data.model.ChildrenDto;
import com.obterel.device.data.model.DeviceDto;
import com.obterel.device.data.model.DeviceId;
import com.obterel.device.data.model.DeviceVersion;
import com.obterel.device.data.model.StudentDto;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DeviceDataSource {
    /**
     * Each path starts with a slash, so Retrofit resolves it from the host root of the base URL
     * and drops any path the base URL carries.
     */
    @GET("/v1/device/getDeviceInfo")
    @Nullable
    Object getUserDeviceInfo(@NotNull Continuation<? super BaseResp<List<DeviceResp>>> continuation);

    @POST("/v1/device/bindDevice")
    @Nullable
    Object bindDevice(@Body @NotNull DeviceDto device, @NotNull Continuation<? super BaseResp<DeviceResp>> continuation);

    @POST("/v1/device/unBindDevice")
    @Nullable
    Object unBindDevice(@Body @NotNull DeviceResp device, @NotNull Continuation<? super BaseResp<DeviceResp>> continuation);

    /**
     * All three arguments go in the query string; deviceType is an int and is written as its
     * decimal text, so 2 becomes deviceType=2.
     */
    @GET("/v1/upgrade/device")
    @Nullable
    Object upgradeDevice(@Query("currentVersion") @NotNull String version, @Query("deviceName") @NotNull String deviceName, @Query("deviceType") int deviceType, @NotNull Continuation<? super BaseResp<DeviceVersion>> continuation);


    @POST("/v2/userInfo/bindDarling")
    @Nullable
    Object bindStudent(@Body @NotNull StudentDto student, @NotNull Continuation<? super BaseResp<StudentResp>> continuation);

    /*绑定宝贝: the same request as bindStudent, with the child's types*/
    @POST("/v2/userInfo/bindDarling")
    @Nullable
    Object bindChildren(@Body @NotNull ChildrenDto children, @NotNull Continuation<? super BaseResp<ChildrenResp>> continuation);

    @POST("/v2/userInfo/getDarlingInfo")
    @Nullable
    Object getStudentInfo(@Body @NotNull DeviceId deviceId, @NotNull Continuation<? super BaseResp<StudentResp>> continuation);
}
