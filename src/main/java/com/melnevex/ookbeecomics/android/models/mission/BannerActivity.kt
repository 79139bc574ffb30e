package com.melnevex.ookbeecomics.android.models.mission

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must check for a missing data block before reading it.
 */
data class BannerActivity(
    @SerializedName("apiVersion")
    val apiVersion: String?,
    @SerializedName("data")
    val `data`: Data?
) {
    /**
     * isActive is the only non-null field here. itemId is an Int here, while ActivityBoard keeps
     * itemId as a String.
     */
    data class Data(
        @SerializedName("activeImageUrl")
        val activeImageUrl: String?,
        @SerializedName("activityDate")
        val activityDate: String?,
        @SerializedName("bonus")
        val bonus: Boolean?,
        @SerializedName("iconImageUrl")
        val iconImageUrl: String?,
        @SerializedName("isActive")
        val isActive: Boolean,
        @SerializedName("isNew")
        val isNew: Boolean?,
        @SerializedName("isNotify")
        val isNotify: Boolean?,
        @SerializedName("itemId")
        val itemId: Int?,
        @SerializedName("link")
        val link: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("notActiveImageUrl")
        val notActiveImageUrl: String?,
        @SerializedName("quota")
        val quota: Int?,
        @SerializedName("type")
        val type: String?
    )
}
