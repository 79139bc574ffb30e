package com.melnevex.ookbeecomics.android.models.Challenges

import com.google.gson.annotations.SerializedName

/**
 * Request body for submitting a challenge. It carries only the challenge id.
 */
data class ChallengeSubmitModel(
    @SerializedName("challengeId")
    val challengeId: Int
)
