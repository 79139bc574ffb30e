package com.melnevex.ookbeecomics.android.models.Authentication

import com.melnevex.ookbeecomics.android.utils.AppConfig
import com.google.gson.annotations.SerializedName

/**
 * Subclasses inherit device name, Android id and a fixed app code unless given explicitly.
 */
abstract class BaseLoginModel(
        @SerializedName("platform")
        val platform: String = AppConfig.getDeviceName(),
        @SerializedName("deviceId")
        val deviceId: String = AppConfig.getDevaAndroidId(),
        @SerializedName("appCode")
        val appCode: String = "COMICS_102"
)
