package app.model2

import com.google.gson.annotations.SerializedName

/**
 * chapterId is var and unannotated; it is set outside the serialized fields. Both apiVersion and
 * data may be null.
 */
data class AuthorMessageModel(
    var chapterId: String,
    @field:SerializedName("apiVersion")
    val apiVersion: String?,
    @field:SerializedName("data")
    val data: AuthorMessageData?
) {
    /**
     * Int and Double fields are non-null, so absent numeric values come back as zero, not null;
     * only the string fields can be null.
     */
    data class AuthorMessageData(
        @field:SerializedName("authorMessage")
        val authorMessage: String?,
        @field:SerializedName("displayName")
        val displayName: String?,
        @field:SerializedName("id")
        val id: Int,
        @field:SerializedName("imageUrl")
        val imageUrl: String?,
        @field:SerializedName("frameUrl")
        val frameUrl: String?,
        @field:SerializedName("itemId")
        val itemId: Int,
        @field:SerializedName("nationalityId")
        val nationalityId: Int,
        @field:SerializedName("maxPV")
        val maxPV: Double
    )
}
