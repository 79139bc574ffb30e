/*
 * Gson sets each field from its JSON key, and missing flags and counts keep false and 0. A missing
 * "themes" leaves theme uninitialised, so reading it throws.
 */
package com.melnevex.ookbeecomics.android.models.wheel

import com.google.gson.annotations.SerializedName

/**
 * State of a key activity (the fortune wheel, the ads video): whether it runs, the plays left
 * today out of the daily maximum, and its theme images. Read from JSON by Gson.
 */
class WheelInfo {
    @SerializedName("isActive") var isActive: Boolean = false
    @SerializedName("quota") var quota: Int = 0
    @SerializedName("max_quota") var max_quota: Int = 0
    @SerializedName("themes") lateinit var theme: WheelTheme
}
