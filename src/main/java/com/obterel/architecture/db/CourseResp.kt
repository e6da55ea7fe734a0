package com.obterel.architecture.db

import com.google.gson.annotations.SerializedName as AccountClickListener
import java.io.Serializable

/**
 * Passes 0 to ColorEntity and is Serializable, so whole instances can be passed between
 * components; each field is tagged with its own name.
 */
data class CourseResp(
    @field:AccountClickListener("cover") val cover: String,
    @field:AccountClickListener("placeholder") val placeholder: String,
    @field:AccountClickListener("id") val id: Int,
    @field:AccountClickListener("itemType") val itemType: Int,
    @field:AccountClickListener("title") val title: String,
    @field:AccountClickListener("unlockStatus") val unlockStatus: Boolean
) : ColorEntity(0), Serializable
