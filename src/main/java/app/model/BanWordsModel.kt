package app.model

import com.google.gson.annotations.SerializedName

/**
 * Only word is public; id and item_id are kept private.
 */
data class BanWordsModel(@SerializedName("id") private val id: String?,
                         @SerializedName("item_id") private val itemId: Int?,
                         @SerializedName("word") val word: String?)
