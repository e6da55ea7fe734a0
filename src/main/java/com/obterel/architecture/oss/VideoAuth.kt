package com.obterel.architecture.oss

/**
 * A VOD upload's credentials and address, as the VOD upload client takes them, and the id of the
 * video being created.
 */
data class VideoAuth(
    val uploadAuth: String?,
    val uploadAddress: String?,
    val videoId: String?
)
