/*
 * Gson maps the sign-in answer onto the outer class and the nested AccessToken by their serialized
 * names.
 */
package com.melnevex.ookbeecomics.android.models.Authentication

import com.google.gson.annotations.SerializedName

/**
 * Answer of every sign-in, guest login and token refresh: the account, its access token with the
 * expiry date ("yyyy-MM-dd HH:mm:ss'Z'", UTC) and the refresh token.
 */
data class LoginResponseModel(
    @SerializedName("accountId")
    val accountId: Long,
    @SerializedName("accessToken")
    val accessToken: AccessToken,
    @SerializedName("refreshToken")
    val refreshToken: String
) {
    /**
     * expiresIn is kept as text, not parsed, so a reader checking expiry must parse it as UTC in
     * the format given above.
     */
    data class AccessToken(
        @SerializedName("token")
        val token: String,
        @SerializedName("expiresIn")
        val expiresIn: String
    )
}
