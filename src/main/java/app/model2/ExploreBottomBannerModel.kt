package app.model2

import app.model.BannerItem
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so an instance can be built with no arguments.
 */
data class ExploreBottomBannerModel(
    var id: Int=0,
    @field:SerializedName("apiVersion")
    var apiVersion: String?=null,
    @field:SerializedName("data")
    var data: BannerItem?=null
)
