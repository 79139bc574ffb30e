package app.model2

import app.model.TopRankItem
import com.google.gson.annotations.SerializedName

/**
 * This has the same shape as LocalTopRankWidgetModel, and the two are kept as separate types.
 */
data class PGCTopRankWidgetModel(
    val id: Int,
    @SerializedName("apiVersion")
    val apiVersion: String?,
    @SerializedName("data")
    val `data`: Data?
) {
    /**
     * topRankItems is declared non-null, but Gson can still leave it null when "items" is absent.
     */
    data class Data(
        @SerializedName("items")
        val topRankItems: ArrayList<TopRankItem>
    )
}
