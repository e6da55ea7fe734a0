/*
 * Holds form validation results: a nullable error id for each field and an overall validity flag.
 */
package com.obterel.device.ui

data class ChildrenFormState(
    val nicknameError: Int? = null,
    val birthdayError: Int? = null,
    val isDataValid: Boolean = false
)
