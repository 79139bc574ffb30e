package app.model

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

class GiftCategory {
    @SerializedName("giftCategoryId")
    var giftCategoryId = 0

    /**
     * Private with no accessor shown, so it is readable only inside this class.
     */
    @SerializedName("name")
    private var name: String? = null

    @SerializedName("icon")
    var icon: String? = null

    @SerializedName("gifts")
    var gifts: ArrayList<GiftItemModel>? = null
}
