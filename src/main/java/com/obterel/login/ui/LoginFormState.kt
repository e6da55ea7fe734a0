/*
 * Form validation outcome: string resource ids for failing fields, plus an overall validity flag.
 */
package com.obterel.login.ui

data class LoginFormState(
    val usernameError: Int? = null,
    val passwordError: Int? = null,
    val smsCodeError: Int? = null,
    val checkedError: Int? = null,
    val isDataValid: Boolean = false
)
