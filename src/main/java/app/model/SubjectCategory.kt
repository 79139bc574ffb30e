package app.model

import com.google.gson.annotations.SerializedName

/**
 * The wire key "id" maps to categoryId and "name" to categoryName. The subjects list may be null.
 */
class SubjectCategory(
    @SerializedName("id")
    var categoryId: Int,
    @SerializedName("name")
    var categoryName: String?,
    @SerializedName("subjects")
    var subjects: ArrayList<Subject>?
) {
    /**
     * A subject within its category's subjects list.
     */
    data class Subject(
        @SerializedName("description")
        var description: String?,
        @SerializedName("id")
        var id: Int,
        @SerializedName("name")
        var name: String?
    )
}
