package com.melnevex.ookbeecomics.android

import android.content.Context
import android.content.pm.PackageManager
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import app.misc.AppState
import app.util.getUserIdOrZero
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.facebook.FacebookSdk
import com.facebook.applinks.AppLinkData
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.huawei.hms.api.ConnectionResult
import com.huawei.hms.api.HuaweiApiAvailability
import com.melnevex.ookbeecomics.android.MVVM.DI.KoinModule
import com.melnevex.ookbeecomics.android.utils.TapjoyConfig
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

class OBComicApplication : MultiDexApplication() {
    private val googlePlayStore: String = "GOOGLE_PLAY_STORE"
    private val huaweiAppGallery: String = "HUAWEI_APP_GALLERY"
    private var versionName: String? = null


    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installs secondary dex files before anything in onCreate can load classes from them.
        MultiDex.install(this)
    }

    fun initTapjoy() {
        // Tapjoy connects only for a signed-in user; the helper returns "0" when there is none.
        if (getUserIdOrZero(applicationContext) != "0") {
            TapjoyConfig.connect(this)
        }
    }

    /**
     * Order matters: the context is stored first because Koin, AppsFlyer and the Huawei check read
     * appContext, and the version name is loaded before any tracker can use it.
     */
    override fun onCreate() {
        super.onCreate()
        setAppContext(applicationContext)
        initKoin()
        loadVersionName()
        initGoogleAnalytics()
        initFresco()

        initAppsFlyer()
        initFacebook()
        initAds()
        initTapjoy()
    }

    /**
     * Synchronized so concurrent callers create only one tracker; initGoogleAnalytics must run
     * first or the non-null assertion throws.
     */
    @Synchronized
    fun getTracker(): Tracker? {
        if (tracker == null) {
            val analytics: GoogleAnalytics = analytics!!
            tracker = analytics.newTracker(R.xml.global_tracker)

            tracker?.let {
                // The version name stays null if the package lookup failed, so an empty string is
                // sent instead.
                it.setAppVersion(versionName.orEmpty())
                it.enableExceptionReporting(true)
                it.enableAdvertisingIdCollection(true)
                it.enableAutoActivityTracking(false)
            }
        }
        return tracker

    }

    fun loadVersionName() {
        try {
            versionName = packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    fun initAppsFlyer() {
        val conversionListener: ConversionListener =
            ConversionListener()
        AppsFlyerLib.getInstance()
            .init("YOUR_APPSFLYER_DEV_KEY", conversionListener, appContext)
        AppsFlyerLib.getInstance().setCollectOaid(true)
        // The store name reported to AppsFlyer depends on whether Huawei Mobile Services are
        // available, not on the device brand.
        if (isHuaweiDevice()) {
            AppsFlyerLib.getInstance().setOutOfStore(huaweiAppGallery)
        } else {
            AppsFlyerLib.getInstance().setOutOfStore(googlePlayStore)

        }
        AppsFlyerLib.getInstance().start(appContext)
    }

    class ConversionListener : AppsFlyerConversionListener {
        override fun onConversionDataSuccess(conversionData: Map<String, Any>) {
            // Only a non-organic first launch with a deep link value stores it; a missing
            // af_status or is_first_launch key throws.
            if (conversionData["af_status"]!!.toString() == "Non-organic") {
                if (conversionData["is_first_launch"]!!.toString() == "true") {
                    if (conversionData.containsKey("af_dp")) {
                        AppState.userNote = conversionData["af_dp"].toString()
                    }
                }
            }
        }

        override fun onConversionDataFail(errorMessage: String) {
        }

        override fun onAppOpenAttribution(conversionData: Map<String, String>) {
        }

        override fun onAttributionFailure(errorMessage: String) {
        }
    }

    fun initFacebook() {
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()

        // A deferred Facebook app link, when present, overwrites the same AppState note as the
        // AppsFlyer deep link, so whichever arrives last wins.
        AppLinkData.fetchDeferredAppLinkData(this) { appLinkData: AppLinkData? ->
            handleDeepLink(appLinkData)
        }
    }

    fun initFresco() {
        Fresco.initialize(
            this, ImagePipelineConfig
                .newBuilder(this)
                .setResizeAndRotateEnabledForNetwork(true)
                .setDownsampleEnabled(true)
                .build()
        )
    }

    fun initAds() {
        MobileAds.initialize(this) { initializationStatus ->
            onAdsInitialized(
                initializationStatus
            )
        }
    }

    fun initGoogleAnalytics() {
        analytics = GoogleAnalytics.getInstance(this)

        analytics?.let {
            // Set a dispatch interval of 30 minutes (1800 seconds)
            it.setLocalDispatchPeriod(1800)
        }

    }

    companion object {
        lateinit var appContext: Context

        var analytics: GoogleAnalytics? = null
        fun onAdsInitialized(initializationStatus: InitializationStatus?) {
        }

        var tracker: Tracker? = null

        fun handleDeepLink(appLinkData: AppLinkData?) {
            if (appLinkData != null) {
                try {
                    // The NullPointerException catch guards reading the target URI; a null URI
                    // leaves the note unchanged.
                    val referrerUri = appLinkData.targetUri
                    if (referrerUri != null) {
                        val referrerUrl = referrerUri.toString()
                        AppState.userNote = referrerUrl
                    }
                } catch (e: NullPointerException) {
                }
            }
        }
    }

    fun isHuaweiDevice(): Boolean {
        val hmsApiAvailability =
            HuaweiApiAvailability.getInstance()
        return hmsApiAvailability.isHuaweiMobileServicesAvailable(appContext) == ConnectionResult.SUCCESS
    }

    fun setAppContext(context: Context) {
        appContext = context
    }

    fun initKoin() {
        startKoin {
            androidContext(appContext)
            androidLogger()
            modules(KoinModule.getModules())
        }
    }

}
