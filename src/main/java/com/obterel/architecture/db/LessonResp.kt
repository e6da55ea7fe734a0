/*
 * Serializable Gson model of one lesson parsed from JSON.
 */
package com.obterel.architecture.db

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only learningStatus is var, so it can change in place.
 */
data class LessonResp(
    @field:SerializedName("cover") val cover: String,
    @field:SerializedName("homeworkStatus") val homeworkStatus: Boolean,
    @field:SerializedName("id") val id: Int,
    @field:SerializedName("learningStatus") var learningStatus: Boolean,
    @field:SerializedName("title") val title: String
) : Serializable
