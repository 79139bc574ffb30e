package com.melnevex.ookbeecomics.android.models.Authentication

import u9.c_2

/**
 * Request body carrying only the email; the field is required.
 */
data class ResetPasswordBodyModel(
        @c_2("email")
        val email: String
)
