package com.obterel.tami.data.model

import com.google.gson.annotations.SerializedName as SerializedKey

/**
 * 作品库实体
 */
data class WorkLib(

    @SerializedKey("cover")
    val cover: String,
    @SerializedKey("description")
    val description: String,
    @SerializedKey("homeworkId")
    val homeworkId: Int,
    @SerializedKey("sourceUrl")
    val sourceUrl: String,
    @SerializedKey("title")
    val title: String,
    @SerializedKey("type")
    val type: Int,
    @SerializedKey("courseType")
    val courseType: Int
)
