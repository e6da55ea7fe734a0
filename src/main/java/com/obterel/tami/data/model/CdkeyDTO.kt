/*
 * Wraps one string that Gson maps to the JSON key "cdkey".
 */
package com.obterel.tami.data.model

import com.google.gson.annotations.SerializedName

data class CdkeyDTO(
    @SerializedName("cdkey")
    val cdkey: String
    ) {}
