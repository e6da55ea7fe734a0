package com.obterel.architecture.db

import com.google.gson.annotations.SerializedName as AccountClickListener
import java.io.Serializable

/**
 * Serializable so lessons can be passed whole; learningStatus is a var, so callers can change it
 * in place.
 */
data class LessonResp(
    @field:AccountClickListener("cover") val cover: String,
    @field:AccountClickListener("homeworkStatus") val homeworkStatus: Boolean,
    @field:AccountClickListener("id") val id: Int,
    @field:AccountClickListener("learningStatus") var learningStatus: Boolean,
    @field:AccountClickListener("title") val title: String
) : Serializable
