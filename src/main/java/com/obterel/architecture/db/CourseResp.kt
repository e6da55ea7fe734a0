/*
 * Gson model of one course entry parsed from JSON.
 */
package com.obterel.architecture.db

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each field is bound to its JSON key by SerializedName, and ColorEntity is built with 0.
 */
data class CourseResp(
    @field:SerializedName("cover") val cover: String,
    @field:SerializedName("placeholder") val placeholder: String,
    @field:SerializedName("id") val id: Int,
    @field:SerializedName("itemType") val itemType: Int,
    @field:SerializedName("title") val title: String,
    @field:SerializedName("unlockStatus") val unlockStatus: Boolean
) : ColorEntity(0), Serializable
