/*
 * Wraps one content string, which Gson writes under the key "content".
 */
package com.obterel.tami.data.model

import com.google.gson.annotations.SerializedName

data class Feedback(
    @SerializedName("content")
    val content: String
) {}
