package com.melnevex.ookbeecomics.android.models.Authentication

import u9.c_2

/**
 * Generic server reply carrying a message and a success flag.
 */
data class AuthResponsModel(
        @c_2("message")
        val message: String,
        @c_2("success")
        val success: Boolean
)
