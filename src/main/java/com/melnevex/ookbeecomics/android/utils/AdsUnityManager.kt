package com.melnevex.ookbeecomics.android.utils

import android.app.Activity
import app.util.showToast
import com.melnevex.ookbeecomics.android.OBComicApplication
import com.melnevex.ookbeecomics.android.utils.EventTracking.SingularTracking
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import org.json.JSONObject

/**
 * onFailure runs after an initialization failure (only when asked), a load failure or a show
 * failure, so the caller can carry on without an ad.
 */
class AdsUnityManager(private val onFailure: () -> Unit = { }) {

    private val gameId = "YOUR_UNITY_GAME_ID"

    private val showListener by lazy {
        object : IUnityAdsShowListener {
            override fun onUnityAdsShowStart(placementId: String?) {
                // A show start sets the flag as a failure does, so consumeAdsReady reports true
                // whether the ad played or failed.
                adsReady = true
                if (placementId != null) sendAdWatchedEvent(placementId)
            }

            override fun onUnityAdsShowClick(placementId: String?) {
            }

            override fun onUnityAdsShowComplete(placementId: String?, state: UnityAds.UnityAdsShowCompletionState?) {
            }

            override fun onUnityAdsShowFailure(placementId: String?, error: UnityAds.UnityAdsShowError?, message: String?) {
                sendAdFailureEvent("android - on_show_ads - $placementId - $error : $message")
                adsReady = true
                onFailure()
            }

        }
    }

    // With notifyOnFailure false, a failed initialization is silent: no event, no flag and no
    // callback.
    fun initialize(notifyOnFailure: Boolean = false) {
        val listener = object : IUnityAdsInitializationListener {
            override fun onInitializationComplete() {
            }

            override fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError?, message: String?) {
                if (notifyOnFailure) {
                    sendAdFailureEvent("android - on_initialize - $error : $message")
                    adsReady = true
                    this@AdsUnityManager.onFailure()
                }
            }

        }

        UnityAds.initialize(
                OBComicApplication.appContext,
                gameId,
                false,
                listener
        )
    }

    // Returns true at most once per set: reading the flag clears it. The flag lives in the
    // companion object, so it is shared by every AdsUnityManager.
    fun consumeAdsReady(): Boolean = when {
        adsReady -> {
            resetAdsReady()
            true
        }
        else -> false
    }

    fun resetAdsReady() {
        adsReady = false
    }

    fun loadAndShowAd(activity: Activity?, placementId: String) {
        if (activity != null) {
            if (UnityAds.isInitialized()) {
                UnityAds.load(placementId, object : IUnityAdsLoadListener {
                    override fun onUnityAdsFailedToLoad(placementId: String?, error: UnityAds.UnityAdsLoadError?, message: String?) {
                        sendAdFailureEvent("android - on_load_ads - $placementId - $error : $message")
                        adsReady = true
                        onFailure()
                    }

                    override fun onUnityAdsAdLoaded(placementId: String?) {
                        // Shows through the shared showListener, so every show, start or failure,
                        // updates the same flag.
                        UnityAds.show(activity, placementId, showListener)
                        AnalyticsUtil.getInstance().trackEvent("ads_unity", "watch", "android")
                    }

                })
            } else {
                // If the SDK is not yet initialized, no ad is loaded on this call; initialization
                // starts with failure notice on, and the user must ask again once it completes.
                initialize(true)
                activity.showToast("กำลังเรียกโฆษณา")
            }
        }
    }

    private fun sendAdWatchedEvent(placementId: String) {
        val content = JSONObject()
        content.put("placement_id", placementId)
        SingularTracking.logEvent("sng_ads_watched", content)
    }

    private fun sendAdFailureEvent(message: String) {
        AnalyticsUtil.getInstance().trackEvent("ads_unity_failure", "bypass", message)
    }

    companion object {
        // Set once an ad starts showing or fails; read and cleared by consumeAdsReady()
        private var adsReady = false
    }
}
