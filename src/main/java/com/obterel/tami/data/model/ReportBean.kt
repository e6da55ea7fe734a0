/*
 * Holds three integers, cid and the homework and learning statuses, each under its own Gson key.
 */
package com.obterel.tami.data.model

import com.google.gson.annotations.SerializedName

data class ReportBean(
    @SerializedName("cid")
    val cid: Int,
    @SerializedName("homeworkStatus")
    val homeworkStatus: Int,
    @SerializedName("learningStatus")
    val learningStatus: Int
) {
}
