/*
 * Carries the verification code, mobile number and new password, serialized under those JSON keys.
 */
package com.obterel.login.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Forget(@SerializedName("code") val code: String,
                   @SerializedName("mobile") val mobile: String,
                   @SerializedName("password") val password: String) :
    Serializable {

}
