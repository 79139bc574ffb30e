package com.melnevex.ookbeecomics.android.utils

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import app.misc.AppPreferences
import app.misc.DeviceUuidFactory
import app.util.isHuaweiServicesAvailable
import com.melnevex.ookbeecomics.android.OBComicApplication

/**
 * Values here are derived once and cached for the whole process.
 */
object AppConfig {

    private var cachedUserAgent: String? = null
    private var cachedUuid: String? = null
    private var cachedAndroidId: String? = null
    @JvmField
    var isStaging = false
    @JvmField
    var isDebug = false
    @JvmField
    var isUat = false

    val instance: AppConfig get() = this

    @get:JvmName("appVersionValue")
    val appVersion: String get() = getAppVersion()

    @get:JvmName("appIdValue")
    val appId: String get() = getAppId()

    @get:JvmName("deviceNameValue")
    val deviceName: String get() = getDeviceName()

    @get:JvmName("devaAndroidIdValue")
    val devaAndroidId: String get() = getDevaAndroidId()

    fun isPageViewEnabled(context: Context?): Boolean = AppPreferences.isShowPageView(context)

    private val mAppVersion by lazy {
        val context = OBComicApplication.appContext
        context.packageManager.getPackageInfo(
            context.packageName,
            0
        ).versionName
    }

    private val mDeviceName by lazy {
        "${Build.BRAND.uppercase()} ${Build.MODEL.uppercase()}"
    }

    /**
     * The code is fixed on first access; Huawei services available gives the first code, otherwise
     * the second.
     */
    private val APP_CODE_BY_SERVICE by lazy {
        if (OBComicApplication.appContext.isHuaweiServicesAvailable())
            "COMICS_103"
        else
            "COMICS_102"
    }

    fun getAppId() = "YOUR_APP_ID"

    fun getAppCode(): String = APP_CODE_BY_SERVICE

    @JvmStatic
    fun getDeviceName() = mDeviceName

    fun getAppVersion(): String = mAppVersion

    private fun getAndroidId(): String {
        // An empty result, after an exception for instance, is cached as empty and so retried on
        // the next call.
        if (TextUtils.isEmpty(cachedAndroidId)) {
            cachedAndroidId = try {
                Settings.Secure.getString(OBComicApplication.appContext.contentResolver, Settings.Secure.ANDROID_ID)
            } catch (e: Exception) {
                ""
            }
        }
        return cachedAndroidId ?: ""
    }

    private fun getUuid(): String? {
        if (TextUtils.isEmpty(cachedUuid)) {
            cachedUuid = try {
                DeviceUuidFactory(OBComicApplication.appContext).getDeviceUuid().toString()
            } catch (e: Exception) {
                ""
            }

        }
        // May return null or empty; getDevaUuid then adds the "deva/" prefix to it as it stands.
        return cachedUuid
    }

    fun getPackageName2(): String {
        return OBComicApplication.appContext.packageName
    }

    @JvmStatic
    fun getUserAgent(): String {
        if (TextUtils.isEmpty(cachedUserAgent)) {
            // With version 1.2 and package a.b this gives "Comics/1.2 (a.b)".
            cachedUserAgent = String.format("Comics/%s (%s)", getAppVersion(), getPackageName2())
        }

        return cachedUserAgent ?: ""
    }

    @JvmStatic
    fun getDevaAndroidId() = "deva/" + AppConfig.getAndroidId()

    @JvmStatic
    fun getDevaUuid() = "deva/" + AppConfig.getUuid()

}
