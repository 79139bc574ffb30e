package app.model

import com.google.gson.annotations.SerializedName

/**
 * Sent with the capitalised key RewardId; a null rewardId is dropped by default Gson.
 */
data class ReceiveCollectingRewardBody(@SerializedName("RewardId") private val rewardId: Int?)
