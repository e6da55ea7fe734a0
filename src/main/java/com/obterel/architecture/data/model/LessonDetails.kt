package com.obterel.architecture.data.model

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * Implements Serializable, so every property must stay serializable. All current properties are
 * Strings or an Int.
 */
data class LessonDetails(
    @JsonName("courseId")
    val courseId: Int,
    @JsonName("cover")
    val cover: String,
    @JsonName("createTime")
    val createTime: String,
    @JsonName("description")
    val description: String,
    @JsonName("resourceUrl")
    val resourceUrl: String,
    @JsonName("videoNode")
    val videoNode: String,
    @JsonName("title")
    val title: String,
    @JsonName("updateTime")
    val updateTime: String
) : Serializable
