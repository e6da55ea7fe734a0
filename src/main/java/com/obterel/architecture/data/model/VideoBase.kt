/*
 * Holds one video's metadata as parsed by Gson, each property bound to the JSON key in its
 * SerializedName annotation.
 */
package com.obterel.architecture.data.model

import com.google.gson.annotations.SerializedName

/**
 * Duration, creation time and status are kept as raw strings, so any arithmetic or comparison on
 * them needs parsing first.
 */
data class VideoBase(
    //视频缩略图url
    @SerializedName("coverURL")
    val coverURL: String,
    //创建时间
    @SerializedName("creationTime")
    val creationTime: String,
    //视频时长
    @SerializedName("duration")
    val duration: String,
    @SerializedName("mediaType")
    val mediaType: String,
    @SerializedName("outputType")
    val outputType: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("thumbnailList")
    val thumbnailList: List<Thumbnail>,
    //视频名称
    @SerializedName("title")
    val title: String,
    @SerializedName("transcodeMode")
    val transcodeMode: String,
    //视频ID
    @SerializedName("videoId")
    val videoId: String
)
