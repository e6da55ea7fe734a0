/*
 * Describes one homework item, tied to a lesson by lessonId, with each Gson key matching its
 * property name.
 */
package com.obterel.tami.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable so the whole item can travel through Java serialization, and both times stay as raw
 * strings.
 */
data class HomeWorkEntity(
    @SerializedName("id")
    val id: Int,
    @SerializedName("createTime")
    val createTime: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("lessonId")
    val lessonId: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("updateTime")
    val updateTime: String,
    @SerializedName("videoUrl")
    val videoUrl: String
) : Serializable
