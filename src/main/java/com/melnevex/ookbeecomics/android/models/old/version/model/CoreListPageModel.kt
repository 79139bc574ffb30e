/*
 * A missing "data" or "items" key falls back to an empty holder and an empty list.
 */
package com.melnevex.ookbeecomics.android.models.old.version.model

import com.google.gson.annotations.SerializedName

/**
 * The envelope of a chapter's page list: the pages sit under "data"."items".
 */
class CoreListPageModel(
    @SerializedName("data")
    val data: ListPageModel = ListPageModel()
) {
    /**
     * The chapter's PageModel entries, in the order sent.
     */
    class ListPageModel(
        @SerializedName("items")
        val items: ArrayList<PageModel> = arrayListOf()
    )
}
