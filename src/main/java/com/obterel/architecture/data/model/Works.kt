/*
 * Models one work tied to a homework by homeworkId; Gson reads it from JSON, and Serializable lets
 * it go through Java serialization.
 */
package com.obterel.architecture.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * cover, sourceUrl and title are var, so they can be edited after parsing, and equals and hashCode
 * change with them.
 */
data class Works(
    @SerializedName("id")
    val id: Int,
    @SerializedName("cover")
    var cover: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("homeworkId")
    val homeworkId: Int,
    @SerializedName("sourceUrl")
    var sourceUrl: String,
    @SerializedName("title")
    var title: String,
    @SerializedName("type")
    val type: Int,
    @SerializedName("courseType")
    val courseType: Int
): Serializable
