package app.contest

import com.google.gson.annotations.SerializedName

data class SingleContestModel(
    @SerializedName("apiVersion")
    val apiVersion: String,
    @SerializedName("data")
    val data: Data
) {
    data class Data(
        @SerializedName("createdDate")
        val createdDate: String,
        @SerializedName("customUrl")
        val customUrl: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("grid")
        val grid: String,
        @SerializedName("id")
        val id: Int,
        @SerializedName("imageUrl")
        val imageUrl: String,
        @SerializedName("isComic")
        val isComic: Boolean,
        @SerializedName("isDeleted")
        val isDeleted: Boolean,
        @SerializedName("isHorizontal")
        val isHorizontal: Boolean,
        @SerializedName("isIllustration")
        val isIllustration: Boolean,
        @SerializedName("itemId")
        val itemId: Int,
        @SerializedName("period")
        val period: Period,
        @SerializedName("rolesUrl")
        val rolesUrl: String?,
        @SerializedName("_t")
        val t: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("updatedDate")
        val updatedDate: String
    ) {
        /**
         * start and end stay raw strings; nothing here parses or orders them, so any date
         * comparison happens elsewhere.
         */
        data class Period(
            @SerializedName("end")
            val end: String,
            @SerializedName("start")
            val start: String
        )
    }
}
