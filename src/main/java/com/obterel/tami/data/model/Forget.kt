/*
 * Carries code, mobile and password under matching Gson keys, and is Serializable so Java
 * serialization can carry it.
 */
package com.obterel.tami.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Forget (
        @SerializedName("code")
        val code: String,

        @SerializedName("mobile")
        val mobile: String,

        @SerializedName("password")
        val password: String
): Serializable
