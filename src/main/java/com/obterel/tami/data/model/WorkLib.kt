package com.obterel.tami.data.model

import com.google.gson.annotations.SerializedName

/**
 * 作品库实体
 */
data class WorkLib(

    @SerializedName("cover")
    val cover: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("homeworkId")
    val homeworkId: Int,
    @SerializedName("sourceUrl")
    val sourceUrl: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: Int,
    @SerializedName("courseType")
    val courseType: Int
)
