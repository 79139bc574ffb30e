package app.model

import com.google.gson.annotations.SerializedName

/**
 * Upload request body. isJoinContest and isSelectImage have no key, so Gson writes them under
 * their own names when they are not null.
 */
data class UploadIllustrationBody(
    @SerializedName("contestId") var contestId: Int?,
    @SerializedName("description") var description: String?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("isMature") var isMature: Boolean?,
    @SerializedName("title") var title: String?,
    var isJoinContest: Boolean?,
    var isSelectImage: Boolean?
)
