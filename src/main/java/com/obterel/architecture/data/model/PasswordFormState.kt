package com.obterel.architecture.data.model

/**
 * Data validation state of the password form.
 */

data class PasswordFormState(
    val codeError: Int? = null,
    val passwordError: Int? = null,
    val password2Error: Int? = null,
    val isDataValid: Boolean = false
)
