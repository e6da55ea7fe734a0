/*
 * Carries one image URL, which Gson maps from the JSON key url.
 */
package com.obterel.architecture.data.model

import com.google.gson.annotations.SerializedName

data class Thumbnail(
    @SerializedName("url")
    val url: String
)
