/*
 * Pairs a video's playInfoList entries with its VideoBase metadata, so Gson fills both from one
 * nested JSON reply.
 */
package com.obterel.architecture.data.model

import com.google.gson.annotations.SerializedName

data class VideoPlayInfo(
    @SerializedName("playInfoList")
    val playInfoList: List<PlayInfo>,
    @SerializedName("requestId")
    val requestId: String,
    @SerializedName("videoBase")
    val videoBase: VideoBase
)
