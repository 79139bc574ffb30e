package com.melnevex.ookbeecomics.android.models.Authentication

import u9.c_2

/**
 * Sign-out body; the refresh token is nullable, so a null value can be passed here.
 */
data class SignOutBodyModel(
        @c_2("refreshToken")
        val refreshToken: String?
)
