package com.melnevex.ookbeecomics.android.models.LuckyDraw

import com.melnevex.ookbeecomics.android.MVVM.Database.Models.LuckyDrawItem
import com.google.gson.annotations.SerializedName

/**
 * Items use the database model LuckyDrawItem directly, so its fields must match the JSON.
 */
data class Data(
        @SerializedName("items")
        val items: ArrayList<LuckyDrawItem>)
