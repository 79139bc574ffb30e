package com.melnevex.ookbeecomics.android.models.Challenges

import u9.SerializedName

/**
 * Request body for submitting a challenge. It carries only the challenge id.
 */
data class ChallengeSubmitModel(
    @SerializedName("challengeId")
    val challengeId: Int
)
