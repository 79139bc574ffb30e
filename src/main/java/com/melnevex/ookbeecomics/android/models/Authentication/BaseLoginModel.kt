package com.melnevex.ookbeecomics.android.models.Authentication

import com.melnevex.ookbeecomics.android.utils.AppConfig
import u9.c_2

/**
 * Subclasses inherit device name, Android id and a fixed app code unless given explicitly.
 */
abstract class BaseLoginModel(
        @c_2("platform")
        val platform: String = AppConfig.getDeviceName(),
        @c_2("deviceId")
        val deviceId: String = AppConfig.getDevaAndroidId(),
        @c_2("appCode")
        val appCode: String = "COMICS_102"
)
