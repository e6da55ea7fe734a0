/*
 * Holds the description of one playable stream as Gson reads it from JSON. Each property is tied
 * to its JSON key through @SerializedName, so the keys stay fixed even if a Kotlin property is
 * renamed. The class has no logic and only carries values.
 */
package com.obterel.architecture.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only encrypt, height, size and width are typed as Int. Bitrate, duration, fps and both time
 * fields stay String, so callers needing numbers must parse them. Equality, hashCode and copy
 * cover all twenty-three properties.
 */
data class PlayInfo(
    @SerializedName("bitrate")
    val bitrate: String,
    @SerializedName("complexity")
    val complexity: String,
    @SerializedName("creationTime")
    val creationTime: String,
    @SerializedName("definition")
    val definition: String,
    @SerializedName("duration")
    val duration: String,
    @SerializedName("encrypt")
    val encrypt: Int,
    @SerializedName("encryptType")
    val encryptType: String,
    @SerializedName("format")
    val format: String,
    @SerializedName("fps")
    val fps: String,
    @SerializedName("height")
    val height: Int,
    @SerializedName("jobId")
    val jobId: String,
    @SerializedName("modificationTime")
    val modificationTime: String,
    @SerializedName("narrowBandType")
    val narrowBandType: String,
    @SerializedName("plaintext")
    val plaintext: String,
    @SerializedName("playURL")
    val playURL: String,
    @SerializedName("preprocessStatus")
    val preprocessStatus: String,
    @SerializedName("rand")
    val rand: String,
    @SerializedName("size")
    val size: Int,
    @SerializedName("specification")
    val specification: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("streamType")
    val streamType: String,
    @SerializedName("watermarkId")
    val watermarkId: String,
    @SerializedName("width")
    val width: Int
)
