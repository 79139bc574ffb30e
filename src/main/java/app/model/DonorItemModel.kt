package app.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * rank, donateAmount and totalDonate read as 0 when missing; gifts is typed non-null but stays
 * null if the key is absent.
 */
data class DonorItemModel(@SerializedName("displayName") val displayName: String?,
                          @SerializedName("gifts") val gifts: ArrayList<Gift>,
                          @SerializedName("profile") val profile: String?,
                          @SerializedName("rank") val rank: Int,
                          @SerializedName("userId") val userId: Int?,
                          @SerializedName("giftedDate") val giftedDate: String?,
                          @SerializedName("comment") val comment: String?,
                          @SerializedName("chapter") val chapter: String?,
                          @SerializedName("donateAmount") val donateAmount: Int,
                          @SerializedName("totalDonate") val totalDonate: Int) {

    /**
     * Only imageUrl is exposed; giftId is parsed but private.
     */
    data class Gift(@SerializedName("giftId") private val giftId: Int?,
                    @SerializedName("imageUrl") val imageUrl: String?)
}
