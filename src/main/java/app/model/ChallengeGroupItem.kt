package app.model

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

/**
 * groupId reads 0 when absent, since Gson bypasses constructor checks. groupCompleted is var, so
 * local code can mark completion after the response is parsed.
 */
data class ChallengeGroupItem(
    @SerializedName("groupName")
    val groupName: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("schemeLinkUrl")
    val schemeLinkUrl:String?,
    @SerializedName("url")
    val url:String?,
    @SerializedName("linkText")
    val linkText:String?,
    @SerializedName("fromDate")
    val fromDate:String?,
    @SerializedName("thruDate")
    val thruDate:String?,
    @SerializedName("challengeItems")
    val challengeItems:ArrayList<ChallengeItem>?,
    @SerializedName("groupId")
    val groupId: Int,
    @SerializedName("groupCompleted")
    var groupCompleted: Boolean
)
