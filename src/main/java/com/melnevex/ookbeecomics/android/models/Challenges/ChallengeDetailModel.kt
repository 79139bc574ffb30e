package com.melnevex.ookbeecomics.android.models.Challenges

import com.google.gson.annotations.SerializedName

/**
 * Response for the challenge detail view. Every field is nullable, so callers have to handle a
 * missing data block or missing lists.
 */
data class ChallengeDetailModel(
    @SerializedName("apiVersion")
    val apiVersion: String?,
    @SerializedName("data")
    val `data`: Data?
) {
    data class Data(
        @SerializedName("backgroundUrl")
        val backgroundUrl: String?,
        @SerializedName("challengeItems")
        val challengeItems: ArrayList<ChallengeItem>?,
        @SerializedName("groupChallengeItems")
        val groupChallengeItems: ArrayList<GroupChallengeItem>?
    ) {
        /**
         * A named group holds its own challenge items, separate from the top-level challengeItems
         * list.
         */
        data class GroupChallengeItem(
            @SerializedName("groupName")
            val groupName: String?,
            @SerializedName("challengeItems")
            val challengeItems: ArrayList<ChallengeItem>?
        )

        /**
         * Only targetAmount and totalAccumulate are non-null Ints. If the JSON omits them, they
         * may come out as zero, so check for a zero target before dividing to get progress.
         */
        data class ChallengeItem(
            @SerializedName("description")
            val description: String?,
            @SerializedName("endDate")
            val endDate: String?,
            @SerializedName("id")
            val id: Int?,
            @SerializedName("imageUrl")
            val imageUrl: String?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("status")
            val status: Int?,
            @SerializedName("targetAmount")
            val targetAmount: Int,
            @SerializedName("totalAccumulate")
            val totalAccumulate: Int,
            @SerializedName("schemeLinkUrl")
            val schemeLinkUrl : String?,
            @SerializedName("linkText")
            val linkText : String?
        )
    }
}
