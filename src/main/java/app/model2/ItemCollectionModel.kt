package app.model2

import com.google.gson.annotations.SerializedName

data class ItemCollectionModel(
    val id: Int,
    @SerializedName("apiVersion")
    val apiVersion: String?,
    @SerializedName("data")
    val `data`: Data?
) {
    /**
     * Every field is nullable because Gson can leave any of them null when the key is absent or
     * null, so callers must check each one, including both lists.
     */
    data class Data(
        @SerializedName("eventId")
        val eventId: String?,
        @SerializedName("activities")
        val activities: ArrayList<Activity>?,
        @SerializedName("coverImageUrl")
        val coverImageUrl: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("eventName")
        val eventName: String?,
        @SerializedName("itemImage")
        val itemImage: String?,
        @SerializedName("rewards")
        val rewards: ArrayList<Reward>?,
        @SerializedName("totalItem")
        val totalItem: Int?
    ) {
        /**
         * The defaults only apply when Kotlin constructs the object. Gson may build it without
         * calling the constructor, so absent keys can still come out null.
         */
        data class Activity(
            @SerializedName("activityName")
            var activityName: String? = null,
            @SerializedName("amount")
            var amount: Int? = null,
            @SerializedName("description")
            var description: String? = null,
            @SerializedName("linkText")
            var linkText: String? = null,
            @SerializedName("schemeLink")
            var schemeLink: String? = null,
        )

        /**
         * rewardType and status are plain Ints whose meanings are not defined here. Reward repeats
         * eventName, which can differ from Data.eventName.
         */
        data class Reward(
            @SerializedName("amount")
            var amount: Int? = null,
            @SerializedName("imageUrl")
            var imageUrl: String? = null,
            @SerializedName("rewardType")
            var rewardType: Int? = null,
            @SerializedName("id")
            var id: Int? = null,
            @SerializedName("name")
            var name: String? = null,
            @SerializedName("description")
            var description: String? = null,
            @SerializedName("status")
            var status: Int? = null,
            @SerializedName("remark")
            var remark: String? = null,
            @SerializedName("eventName")
            var eventName: String? = null,
        )
    }
}
