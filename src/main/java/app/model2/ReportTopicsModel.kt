package app.model2

import app.model.SubjectCategory
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "topics" holds SubjectCategory entries.
 */
data class ReportTopicsModel(
    val id: Int,
    @SerializedName("apiVersion")
    val apiVersion: String?,
    @SerializedName("data")
    val `data`: Data?
) {
    /**
     * topics is null when the key is absent, which is different from an empty list.
     */
    data class Data(
        @SerializedName("topics")
        val topics: ArrayList<SubjectCategory>?
    )
}
