package app.model

import com.google.gson.annotations.SerializedName

/**
 * The keys start with a capital letter ("PageId"), unlike the other models.
 */
data class TutorialSubmitRewardModel(
    @SerializedName("PageId") val pageId: Int?,
    @SerializedName("RewardGroupId") val rewardGroupId: Int?,
)
