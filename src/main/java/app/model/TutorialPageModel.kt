package app.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model of one tutorial page. Nullable fields may be absent from the JSON; status is a var so
 * its value can be changed after parsing.
 */
data class TutorialPageModel(
    @SerializedName("id") val id: Int,
    @SerializedName("buttonText") val buttonText: String?,
    @SerializedName("buttonType") val buttonType: Int?,
    @SerializedName("description") val description: String?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("page") val page: Int,
    @SerializedName("pageId") val pageId: Int,
    @SerializedName("rewardGroupId") val rewardGroupId: Int,
    @SerializedName("schemeLinkUrl") val schemeLinkUrl: String?,
    @SerializedName("status") var status: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("tutorialId") val tutorialId: Int
)
