package com.melnevex.ookbeecomics.android.models.old.version.model

/**
 * The signed-in account's id and tokens, kept inside the stored UserInfoModel; the guest user has
 * id "0" and empty tokens.
 */
class AuthorizeModel(
    var accountId: String = "",
    var accessToken: String = "",
    var expiresIn: String = "",
    var refreshToken: String = ""
)
