package app.model

import com.google.gson.annotations.SerializedName

/**
 * The non-null Int fields default to 0 when absent from the JSON, since Gson bypasses Kotlin's
 * null checks.
 */
data class ChallengeItem(
    @SerializedName("description") var description: String?,
    @SerializedName("endDate") var endDate: String?,
    @SerializedName("id") var id: Int,
    @SerializedName("imageUrl") var imageUrl: String?,
    @SerializedName("linkText") var linkText: String?,
    @SerializedName("name") var name: String?,
    @SerializedName("rewardAmount") var rewardAmount: Int,
    @SerializedName("schemeLinkUrl") var schemeLinkUrl: String?,
    @SerializedName("status") var status : Int?,
    @SerializedName("targetAmount") var targetAmount: Int,
    @SerializedName("totalAccumulate") var totalAccumulate: Int,
    @SerializedName("socialNetworkType") var socialNetworkType : Int,
    @SerializedName("groupId") var groupId : Int,
    @SerializedName("rewardType") var rewardType: Int
)
