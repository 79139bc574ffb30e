package com.melnevex.ookbeecomics.android.models.old.version.model

import com.google.gson.annotations.SerializedName

/**
 * The user api's answer for a profile: the profile inside "data", absent when the answer has none.
 */
class CoreUserProfileModel(
    @SerializedName("data")
    var data: UserProfileModel? = null
)
