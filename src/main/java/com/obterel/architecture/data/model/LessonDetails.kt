/*
 * Holds one lesson's fields, which Gson fills from JSON keys of the same names. Because it is
 * Serializable, a whole instance can be passed wherever Java serialization is used.
 */
package com.obterel.architecture.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LessonDetails(
    @SerializedName("courseId")
    val courseId: Int,
    @SerializedName("cover")
    val cover: String,
    @SerializedName("createTime")
    val createTime: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("resourceUrl")
    val resourceUrl: String,
    @SerializedName("videoNode")
    val videoNode: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("updateTime")
    val updateTime: String
) : Serializable
