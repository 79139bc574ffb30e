package app.model

import com.google.gson.annotations.SerializedName
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.ContentItem
import java.util.ArrayList

/**
 * Gson fills fields reflectively, so the non-null list types here can still hold null if the
 * response omits a key.
 */
data class RankingComicListModel(@SerializedName("apiVersion") private val apiVersion: String?,
                                 @SerializedName("data") val data: Data?) {

    /**
     * Items are split into allItems, onGoingItems and endedItems as sent; nothing here checks that
     * the first equals the other two combined.
     */
    data class Data(@SerializedName("allItems") val allItems: ArrayList<ContentItem>,
                    @SerializedName("categoryId") private val categoryId: Int?,
                    @SerializedName("endedItems") val endedItems: ArrayList<ContentItem>,
                    @SerializedName("id") private val id: String?,
                    @SerializedName("onGoingItems") val onGoingItems: ArrayList<ContentItem>,
                    @SerializedName("updatedDate") private val updatedDate: String?)
}
