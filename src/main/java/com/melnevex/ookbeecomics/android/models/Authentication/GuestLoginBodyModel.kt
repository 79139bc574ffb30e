package com.melnevex.ookbeecomics.android.models.Authentication

import u9.c_2

/**
 * Request body for guest login; the annotated names, including the capitalised ones, are the exact
 * JSON keys sent.
 */
data class GuestLoginBodyModel(
    @c_2("appCode")
    val appCode: String,
    @c_2("deviceId")
    val deviceId: String,
    @c_2("deviceAuthenticationClaim")
    val deviceAuthenticationClaim: String,
    @c_2("platform")
    val platform: String,
    @c_2("IsAppGallery")
    val IsAppGallery: Boolean,
    @c_2("OSVersion")
    val OSVersion: String,
    @c_2("AppVersion")
    val AppVersion: String
) {


}
