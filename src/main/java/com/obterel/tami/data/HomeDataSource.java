/*
 * Declares Retrofit calls for the home, course, lesson, homework and works screens. Each method
 * carries its HTTP verb and path in an annotation, takes a Kotlin Continuation as its last
 * argument and returns Object, so Retrofit runs it as a suspend call and resumes the continuation
 * with the parsed BaseResp wrapper. Path placeholders are filled from @Path ints, query strings
 * from @Query values, and request bodies come from @Body objects serialized by the converter
 * configured on the Retrofit instance.
 */
package com.obterel.tami.data;

import com.obterel.architecture.data.model.LessonDetails;
import com.obterel.architecture.data.model.Works;
import com.obterel.architecture.db.CourseResp;
import com.obterel.architecture.db.DeviceResp;
import com.obterel.architecture.db.LessonResp;
import com.obterel.architecture.db.LoginResp;
import com.obterel.architecture.db.StudentResp;
import com.obterel.architecture.network.BaseResp;
import com.obterel.tami.data.model.CdkeyDTO;
import com.obterel.tami.data.model.DeviceId;
import com.obterel.tami.data.model.HomeWorkEntity;
import com.obterel.tami.data.model.ReportBean;
import com.obterel.tami.data.model.WorkLib;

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

public interface HomeDataSource {

    /*设备列表*/
    @GET("/v1/device/getDeviceInfo")
    @Nullable
    Object getUserDeviceInfo(@NotNull Continuation<? super BaseResp<List<DeviceResp>>> continuation);


    /*用户信息*/
    @GET("/v1/user/getUserInfo")
    @Nullable
    Object getUserInfo(@NotNull Continuation<? super BaseResp<LoginResp>> continuation);

    /**
     * A POST rather than a GET because the DeviceId travels as a request body, which Retrofit
     * rejects on GET methods; this is the only v2 path in this interface.
     */
    @POST("/v2/userInfo/getDarlingInfo")
    @Nullable
    Object getStudentInfo(@Body @NotNull DeviceId body, @NotNull Continuation<? super BaseResp<StudentResp>> continuation);


    /*课程列表*/
    @GET("/v1/course/getCoursePack")
    @Nullable
    Object getCoursePack(@Query("deviceType") @NotNull String deviceType, @NotNull Continuation<? super BaseResp<List<CourseResp>>> continuation);


    /*根据课程id获取课程课时列表*/
    @GET("/v1/course/lesson/list/{id}")
    @Nullable
    Object lessonList(@Path("id") int id, @NotNull Continuation<? super BaseResp<List<LessonResp>>> continuation);

    /**
     * The lesson_id placeholder is filled from the int argument, so calling it with 12 requests
     * /v1/homework/lesson/12.
     */
    @GET("/v1/homework/lesson/{lesson_id}")
    @Nullable
    Object homework(@Path("lesson_id") int id, @NotNull Continuation<? super BaseResp<HomeWorkEntity>> continuation);


    /*根据id获取课时信息*/
    @GET("/v1/course/lesson/details/{id}")
    @Nullable
    Object lessonDetails(@Path("id") int id, @NotNull Continuation<? super BaseResp<LessonDetails>> continuation);

    /*上报课时学习*/
    @PUT("/v1/course/lesson/report")
    @Nullable
    Object report(@Body @NotNull ReportBean body, @NotNull Continuation<? super BaseResp<Boolean>> continuation);

    /*作品生成*/
    @POST("/v1/worksLib")
    @Nullable
    Object insertWorkLib(@Body @NotNull WorkLib body, @NotNull Continuation<? super BaseResp<Integer>> continuation);

    /**
     * Answers a Works for the id in the path, the same type that updateWork sends back.
     */
    @GET("/v1/worksLib/homework/{id}")
    @Nullable
    Object homeworkId(@Path("id") int id, @NotNull Continuation<? super BaseResp<Works>> continuation);

    /**
     * Shares the /v1/worksLib path with insertWorkLib, and the verb selects the call: POST with a
     * WorkLib answers an Integer, PUT with a Works answers a Boolean.
     */
    @PUT("/v1/worksLib")
    @Nullable
    Object updateWork(@Body @NotNull Works body, @NotNull Continuation<? super BaseResp<Boolean>> continuation);

    //序列号校验
    @POST("/v1/course/cdkey/exchange")
    @Nullable
    Object exchange(@Body @NotNull CdkeyDTO body, @NotNull Continuation<? super BaseResp<Integer>> continuation);

}
