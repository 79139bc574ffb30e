/*
 * Every property has a default, so Kotlin makes a no-argument constructor, and Gson leaves the
 * defaults in place for keys the answer lacks. The annotations target the backing fields, which is
 * where Gson reads them.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * The splash banner answer, also cached in the splash_screen table (columns data_* hold the
 * fields of data).
 */
data class SplashScreenModel(
    var id: Int = 0,
    @field:SerializedName("apiVersion")
    var apiVersion: String? = null,
    @field:SerializedName("data")
    var data: SplashScreenData? = null
) {
    /**
     * A missing isActive or isSkip stays false, and a missing timeSkip stays 0.
     */
    data class SplashScreenData(
        @field:SerializedName("itemId")
        var itemId: String? = null,
        @field:SerializedName("contentType")
        var contentType: String? = null,
        @field:SerializedName("contentUrl")
        var contentUrl: String? = null,
        @field:SerializedName("id")
        var id: String? = null,
        @field:SerializedName("isActive")
        var isActive: Boolean = false,
        @field:SerializedName("isSkip")
        var isSkip: Boolean = false,
        @field:SerializedName("link")
        var link: String? = null,
        @field:SerializedName("timeSkip")
        var timeSkip: Long = 0L,
        @field:SerializedName("title")
        var title: String? = null,
        @field:SerializedName("type")
        var type: String? = null,
        @field:SerializedName("updatedDate")
        var updatedDate: String? = null
    )
}
