package app.model

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

/**
 * Top-level wrapper. Data is null when the response omits it.
 */
data class FortuneWheelModel(
    @SerializedName("apiVersion")
    val apiVersion: String?,
    @SerializedName("data")
    val data: Data?
) {
    /**
     * isActive, maxQuota and quota are non-null primitives, so Gson leaves them false or 0 when
     * the keys are absent. For example, a payload without "quota" reads as zero remaining.
     */
    data class Data(
        @SerializedName("description")
        val description: String?,
        @SerializedName("imageUrl")
        val imageUrl: String?,
        @SerializedName("isActive")
        val isActive: Boolean,
        @SerializedName("itemId")
        val itemId: Int?,
        @SerializedName("max_quota")
        val maxQuota: Int,
        @SerializedName("name")
        val name: String?,
        @SerializedName("quota")
        val quota: Int,
        @SerializedName("slots")
        val slots: ArrayList<Slot>?,
        @SerializedName("themes")
        val themes: Themes?
    ) {
        /**
         * description is Any? because its JSON type is not fixed. Gson may yield a String, a
         * Double, a Map or a List, so cast before use.
         */
        data class Slot(
            @SerializedName("amount")
            val amount: Int?,
            @SerializedName("description")
            val description: Any?,
            @SerializedName("imageUrl")
            val imageUrl: String?,
            @SerializedName("indexNo")
            val indexNo: Int?,
            @SerializedName("tierId")
            val tierId: Int?
        )

        /**
         * Image and link URLs for the wheel screen. Each one may be null independently.
         */
        data class Themes(
            @SerializedName("animationEffectUrl")
            val animationEffectUrl: String?,
            @SerializedName("bannerLink")
            val bannerLink: String?,
            @SerializedName("buttonUrl")
            val buttonUrl: String?,
            @SerializedName("centerUrl")
            val centerUrl: String?,
            @SerializedName("effectUrl")
            val effectUrl: String?,
            @SerializedName("headerUrl")
            val headerUrl: String?,
            @SerializedName("mainBackgroundUrl")
            val mainBackgroundUrl: String?,
            @SerializedName("wheelUrl")
            val wheelUrl: String?,
            @SerializedName("centerImageUrl")
            val centerImageUrl: String?
            )
    }
}
