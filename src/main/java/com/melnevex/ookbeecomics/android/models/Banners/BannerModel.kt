package com.melnevex.ookbeecomics.android.models.Banners

import u9.c_2

data class BannerModel(
    @c_2("apiVersion")
    val apiVersion: String?,
    @c_2("data")
    val data: Data?
){
    /**
     * The banner payload; itemId defaults to 0 when a caller omits it.
     */
    data class Data(
        @c_2("imageUrl")
        val imageUrl: String?,
        @c_2("itemId")
        val itemId:Int = 0,
        @c_2("link")
        val link: String?,
        @c_2("title")
        val title: String?
    )
}
