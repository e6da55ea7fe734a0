package com.obterel.login.ui

/**
 * Authentication result : success (form state) or error message resource.
 */
data class LoginResult(
    val success: LoginFormState? = null,
    val error: Int? = null
)
