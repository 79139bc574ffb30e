package com.melnevex.ookbeecomics.android.models.Authentication

import u9.c_2

/**
 * Request body for registration; every field is nullable, and each one's JSON key is set by its
 * annotation rather than the property name.
 */
data class RegisterBodyModel(
        @c_2("email")
        val email: String?,
        @c_2("password")
        val password: String?,
        @c_2("confirmPassword")
        val confirmPassword: String?,
        @c_2("displayName")
        val displayName: String?,
        @c_2("phoneNumber")
        val phoneNumber: String?,
        @c_2("dateOfBirth")
        val dateOfBirth: String?
) : BaseLoginModel()
