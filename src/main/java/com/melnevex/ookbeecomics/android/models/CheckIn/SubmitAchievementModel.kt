package com.melnevex.ookbeecomics.android.models.CheckIn

import com.google.gson.annotations.SerializedName

/** Body of an achievement claim; claimType 1 is the normal claim, 2 the claim after a video ad. */
data class SubmitAchievementModel(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("claimType")
    val claimType: Int
)
