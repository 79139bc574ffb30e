package com.melnevex.ookbeecomics.android.models.Authentication

import u9.c_2

/**
 * Registration reply; all fields are non-null, unlike the request body's fields.
 */
data class RegisterResponseModel(
    @c_2("accountId")
    val accountId: Int,
    @c_2("id")
    val id: String,
    @c_2("message")
    val message: String,
    @c_2("success")
    val success: Boolean
)
