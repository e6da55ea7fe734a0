/*
 * Declares Retrofit calls for the account and device screens: binding and unbinding devices,
 * reading and updating the user and their student or child record, checking for a device upgrade,
 * sending SMS codes, the forgotten-password request and feedback. As in HomeDataSource, each
 * method is a suspend call whose Continuation receives a BaseResp wrapper. Four paths (device
 * info, user info, darling info and lesson homework) appear in both interfaces with the same
 * response types.
 */
package com.obterel.tami.data;

import com.obterel.architecture.db.ChildrenResp;
import com.obterel.architecture.db.DeviceResp;
import com.obterel.architecture.db.LoginResp;
import com.obterel.architecture.db.StudentResp;
import com.obterel.architecture.network.BaseResp;
import com.obterel.device.data.model.ChildrenDto;
import com.obterel.device.data.model.DeviceVersion;
import com.obterel.device.data.model.StudentDto;
import com.obterel.login.data.model.SmsDto;
import com.obterel.tami.data.model.DeviceId;
import com.obterel.tami.data.model.Feedback;
import com.obterel.tami.data.model.Forget;
import com.obterel.tami.data.model.HomeWorkEntity;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PersonDataSource {


    /*设备列表*/
    @GET("/v1/device/getDeviceInfo")
    @Nullable
    Object getUserDeviceInfo(@NotNull Continuation<? super BaseResp<List<DeviceResp>>> continuation);


    /**
     * bindDevice and unBindDevice both post a DeviceResp as the body; binding answers with a
     * DeviceResp, unbinding only with a Boolean.
     */
    @POST("/v1/device/bindDevice")
    @Nullable
    Object bindDevice(@Body @NotNull DeviceResp body, @NotNull Continuation<? super BaseResp<DeviceResp>> continuation);

    @POST("/v1/device/unBindDevice")
    @Nullable
    Object unBindDevice(@Body @NotNull DeviceResp body, @NotNull Continuation<? super BaseResp<Boolean>> continuation);

    @GET("/v1/user/getUserInfo")
    @Nullable
    Object getUserInfo(@NotNull Continuation<? super BaseResp<LoginResp>> continuation);

    @POST("/v2/userInfo/getDarlingInfo")
    @Nullable
    Object getStudentInfo(@Body @NotNull DeviceId body, @NotNull Continuation<? super BaseResp<StudentResp>> continuation);

    /*绑定学生*/
    @POST("/v2/userInfo/bindDarling")
    @Nullable
    Object bindStudent(@Body @NotNull StudentDto body, @NotNull Continuation<? super BaseResp<StudentResp>> continuation);

    /**
     * Sends the whole StudentResp back with PUT, and the Boolean in the reply is the only result
     * the caller gets.
     */
    @PUT("/v2/userInfo")
    @Nullable
    Object putStudentInfo(@Body @NotNull StudentResp body, @NotNull Continuation<? super BaseResp<Boolean>> continuation);

    /* The child's requests: the same endpoints as the student's, with the child's types. */
    @POST("/v2/userInfo/getDarlingInfo")
    @Nullable
    Object getChildrenInfo(@Body @NotNull DeviceId body, @NotNull Continuation<? super BaseResp<ChildrenResp>> continuation);

    @POST("/v2/userInfo/bindDarling")
    @Nullable
    Object bindChildren(@Body @NotNull ChildrenDto body, @NotNull Continuation<? super BaseResp<ChildrenResp>> continuation);

    @PUT("/v2/userInfo")
    @Nullable
    Object putChildrenInfo(@Body @NotNull ChildrenResp body, @NotNull Continuation<? super BaseResp<Boolean>> continuation);

    @GET("/v1/homework/lesson/{lesson_id}")
    @Nullable
    Object homework(@Path("lesson_id") int id, @NotNull Continuation<? super BaseResp<HomeWorkEntity>> continuation);

    /**
     * All three inputs go into the query string, for example
     * ?currentVersion=<v>&deviceName=<n>&deviceType=2; deviceType is an int here while
     * getCoursePack in HomeDataSource sends it as a String, and Retrofit writes both as text.
     */
    @GET("/v1/upgrade/device")
    @Nullable
    Object upgradeDevice(@Query("currentVersion") @NotNull String currentVersion,
                         @Query("deviceName") @NotNull String deviceName,
                         @Query("deviceType") int deviceType,
                         @NotNull Continuation<? super BaseResp<DeviceVersion>> continuation);

    /*发送验证码*/
    @POST("/v1/user/sms/code")
    @Nullable
    Object sendSms(@Body @NotNull SmsDto body, @NotNull Continuation<? super BaseResp<String>> continuation);

    /*忘记密码*/
    @POST("/v1/user/forget")
    @Nullable
    Object forget(@Body @NotNull Forget body, @NotNull Continuation<? super BaseResp<String>> continuation);

    /*意见反馈*/
    @POST("/v1/feedback")
    @Nullable
    Object feedback(@Body @NotNull Feedback body, @NotNull Continuation<? super BaseResp<Integer>> continuation);
}
