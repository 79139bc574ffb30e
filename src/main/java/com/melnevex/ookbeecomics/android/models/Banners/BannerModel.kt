package com.melnevex.ookbeecomics.android.models.Banners

import com.google.gson.annotations.SerializedName

data class BannerModel(
    @SerializedName("apiVersion")
    val apiVersion: String?,
    @SerializedName("data")
    val data: Data?
){
    /**
     * The banner payload; itemId defaults to 0 when a caller omits it.
     */
    data class Data(
        @SerializedName("imageUrl")
        val imageUrl: String?,
        @SerializedName("itemId")
        val itemId:Int = 0,
        @SerializedName("link")
        val link: String?,
        @SerializedName("title")
        val title: String?
    )
}
