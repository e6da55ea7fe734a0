package com.obterel.architecture.oss

import com.obterel.architecture.data.model.VideoPlayInfo
import com.obterel.architecture.network.BaseResp
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit service for upload credentials: the STS token for OSS uploads, the VOD upload auth, and
 * the play info of an uploaded video.
 */
interface OssDataSource {

    /**
     * A leading slash resolves the path from the host of the base URL, so any path in the base URL
     * is dropped.
     */
    @GET("/v1/oss/credit")
    suspend fun getCredit(@Query("fileType") fileType: String): BaseResp<StsToken>

    @GET("/v1/vod/playInfo")
    suspend fun getPlayInfo(@Query("videoId") videoId: String): BaseResp<VideoPlayInfo>

    @GET("/v1/vod/uploadAuth")
    suspend fun getUploadVideoAuth(
        @Query("title") title: String,
        @Query("fileName") fileName: String,
        @Query("cateId") cateId: Long
    ): BaseResp<VideoAuth>
}
