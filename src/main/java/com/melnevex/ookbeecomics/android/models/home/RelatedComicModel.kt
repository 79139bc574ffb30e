package com.melnevex.ookbeecomics.android.models.home

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class RelatedComicModel(

    @SerializedName("apiVersion")
    val apiVersion: String?,

    @SerializedName("data")
    val data: Data?

) {
    /**
     * Both lists and the recommendation block may be missing; callers must null-check each before
     * use.
     */
    data class Data(

        @SerializedName("items")
        val items: ArrayList<ItemWidget>?,

        @SerializedName("reccommend")
        val reccommend: Reccommend?


    ) {
        data class Reccommend(
            @SerializedName("categoryId")
            val categoryId: Int?,

            @SerializedName("comicId")
            val comicId: Int?,

            @SerializedName("description")
            val description: String?,

            @SerializedName("title")
            val title: String?


        )
    }
}
