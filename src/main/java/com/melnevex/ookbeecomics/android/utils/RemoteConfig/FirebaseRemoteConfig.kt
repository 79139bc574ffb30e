package com.melnevex.ookbeecomics.android.utils.RemoteConfig

import android.app.Activity
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.melnevex.ookbeecomics.android.R
import app.misc.AppPreferences

object FirebaseRemoteConfig {
    fun initRemoteConfig(activity: Activity) {
        val configSettings = remoteConfigSettings {
            // Fetched values are reused for up to 720 seconds (12 minutes) before another fetch
            // goes to the server.
            minimumFetchIntervalInSeconds = 720L
        }
        val remoteConfig = Firebase.remoteConfig
        remoteConfig.setConfigSettingsAsync(configSettings)

        remoteConfig.apply {
            // Defaults come from the bundled XML, so the getters below return those values for any
            // key the server does not send.
            setDefaultsAsync(R.xml.remote_config_default)
        }
        // Tying the listener to the activity drops the callback once the activity stops, so the
        // values are only stored while it is active.
        remoteConfig.fetchAndActivate().addOnCompleteListener(activity) {
            // On a failed fetch nothing is written and previously stored values stay in place.
            if (it.isSuccessful) {
                val limitDeviceNumber = remoteConfig.getString("DEVICE_LIMIT")
                // A missing or non-numeric DEVICE_LIMIT falls back to 4.
                AppPreferences.setLimitDevices(activity, limitDeviceNumber.toIntOrNull() ?: 4)
                val androidVersion = remoteConfig.getString("ANDROID_VERSION")
                AppPreferences.setConfigVersion(activity, androidVersion)
                val showMatureContent = remoteConfig.getBoolean("isShowMatureContent")
                AppPreferences.setShowMature(activity, showMatureContent)
                val coinSystemAvailable =
                    remoteConfig.getBoolean("COIN_SYSTEM_AVAILABLE")
                AppPreferences.setCoinSystemAvailable(activity, coinSystemAvailable)
                val coinSystemDescription =
                    remoteConfig.getString("COIN_SYSTEM_DESCRIPTION")
                AppPreferences.setCoinSystemDescription(activity, coinSystemDescription)
                val isWheelBonusAvailable = remoteConfig.getBoolean("WHEEL_BONUS_AVAILABLE")
                AppPreferences.setWheelBonusAvailable(activity, isWheelBonusAvailable)
                val pickKeyTime1 = remoteConfig.getString("PICK_KEY_TIME_1")
                AppPreferences.setPickKeyTime1(activity, pickKeyTime1)
                val pickKeyTime2 = remoteConfig.getString("PICK_KEY_TIME_2")
                AppPreferences.setPickKeyTime2(activity, pickKeyTime2)
                val imageSize = remoteConfig.getString("READER_IMAGE_SIZE")
                AppPreferences.setReaderImageSize(activity, imageSize)
                val useWebpImage = remoteConfig.getBoolean("USE_WEBP_IMAGE")
                AppPreferences.setUseWebpImage(activity, useWebpImage)
                val readerPreload = remoteConfig.getBoolean("ANDROID_READER_PRE_LOAD")
                AppPreferences.setAndroidReaderPreLoad(activity, readerPreload)
                val userPreferences = remoteConfig.getBoolean("Config_Open_UserPreference")
                AppPreferences.setUserPreferencesAvailable(activity, userPreferences)
                val readerSize = remoteConfig.getString("ANDROID_READER_SIZE")
                AppPreferences.setAndroidReaderSize(activity, readerSize)
                val promotionConfig = remoteConfig.getString("POP_UP_PROMOTION")
                AppPreferences.setPromotionConfig(activity, promotionConfig)
                val schemeForExternalApp = remoteConfig.getString("SCHEME_FOR_EXTERNAL_APP")
                AppPreferences.setSchemeForExternalApp(activity, schemeForExternalApp)
                val hitCountScore =
                    remoteConfig.getDouble("PAGE_VIEW_SCORE").toFloat()
                AppPreferences.setPageViewScore(activity, hitCountScore)
                val showPageView =
                    remoteConfig.getBoolean("SHOW_PAGE_VIEW")
                AppPreferences.setShowPageView(activity, showPageView)
            }
        }
    }
}
