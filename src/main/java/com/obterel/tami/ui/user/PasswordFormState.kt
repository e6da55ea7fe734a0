package com.obterel.tami.ui.user

//Data validation state of the password.
data class PasswordFormState (
    val codeError: Int? = null,
    val passwordError: Int? = null,
    val password2Error: Int? = null,
    val isDataValid: Boolean = false
)
