package com.melnevex.ookbeecomics.android.models.Authentication

import u9.c_2

/**
 * Holds both new and confirm fields; their match is not checked here.
 */
data class ChangePasswordBodyModel(
    @c_2("confirmPassword")
    val confirmPassword: String,
    @c_2("currentPassword")
    val currentPassword: String,
    @c_2("newPassword")
    val newPassword: String
)
