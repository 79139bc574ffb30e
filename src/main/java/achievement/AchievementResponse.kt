/*
 * Gson maps the JSON reply to a claim onto these classes key by key, through the @SerializedName
 * names, so renaming a Kotlin property leaves the mapping intact. Every field but isSuccess is
 * nullable, because a key missing from the reply is left null.
 */
package achievement

import com.google.gson.annotations.SerializedName

/** Answer to an achievement claim: whether it was granted, and the reward it gave. */
data class AchievementResponse(
    @SerializedName("apiVersion")
    val apiVersion: String?,
    @SerializedName("data")
    val data: Data?
) {
    /**
     * A missing isSuccess key reads as false, because Gson leaves an absent primitive at its zero
     * value.
     */
    data class Data(
        @SerializedName("isSuccess")
        val isSuccess: Boolean,
        @SerializedName("message")
        val message: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("imageUrl")
        val imageUrl: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("reward")
        val reward: Reward?
    ) {
        data class Reward(
            @SerializedName("code")
            val code: String?,
            @SerializedName("display1")
            val display1: String?,
            @SerializedName("display2")
            val display2: String?,
            @SerializedName("detail")
            val detail: String?
        )
    }
}
