package com.obterel.login.data.model

/**
 * Data class that captures user information for logged in users
 */
data class LoggedInUser(
    val mobile: String,
    val type: String
)
