package com.obterel.architecture.oss

/**
 * Temporary OSS credentials, expiring at expiration (seconds since 1970), and where the files go:
 * objects are put in bucket under basePath.
 */
data class StsToken(
    val accessKeyId: String?,
    val accessKeySecret: String?,
    val securityToken: String?,
    val expiration: Long,
    val bucket: String?,
    val basePath: String?
)
