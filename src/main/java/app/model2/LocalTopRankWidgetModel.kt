package app.model2

import app.model.TopRankItem
import com.google.gson.annotations.SerializedName

/**
 * The "items" key is renamed to topRankItems on the Kotlin side.
 */
data class LocalTopRankWidgetModel(
    val id: Int,
    @SerializedName("apiVersion")
    val apiVersion: String?,
    @SerializedName("data")
    val `data`: Data?
) {
    /**
     * topRankItems is declared non-null, but Gson can still set it to null when "items" is
     * missing.
     */
    data class Data(
        @SerializedName("items")
        val topRankItems: ArrayList<TopRankItem>
    )
}
