package com.obterel.device.ui

// 学生表单的校验状态
data class StudentFormState(
    val nicknameError: Int? = null,
    val birthdayError: Int? = null,
    val isDataValid: Boolean = false
)
