package com.melnevex.ookbeecomics.android.models.old.version.model

/**
 * Both parts default to freshly built empty models, so neither starts as null.
 */
class UserInfoModel(
    var authorizeModel: AuthorizeModel = AuthorizeModel(),
    var userProfileModel: UserProfileModel = UserProfileModel()
)
