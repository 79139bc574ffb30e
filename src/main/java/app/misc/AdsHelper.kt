package app.misc

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.melnevex.ookbeecomics.android.utils.EventTracking.SingularTracking
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import org.json.JSONObject

object AdsHelper {
    private val INTERSTITIAL_AD_UNIT = "YOUR_INTERSTITIAL_AD_UNIT_ID"
    /**
     * Holds the activity until loading finishes so the ad is shown as soon as it arrives.
     */
    private class InterstitialCallback(private val activity: Activity): InterstitialAdLoadCallback(){
        override fun onAdLoaded(interstitialAd: InterstitialAd) {

            // Shows immediately on load; if the activity has finished by then, this still targets
            // it.
            interstitialAd.show(activity)

            AnalyticsUtil.getInstanceLazy().trackEvent(
                "gam_ads_interstitial",
                "ad_will_present_full_screen_content",
                "android - ${interstitialAd.adUnitId}"
            )

            // Logged only after a successful load and show call, so failed loads never reach the
            // Singular event.
            trackPlacement(interstitialAd.adUnitId)
        }

        /**
         * Failure is only logged; nothing retries or notifies the caller.
         */
        override fun onAdFailedToLoad(adError: LoadAdError) {
            AnalyticsUtil.getInstanceLazy().trackEvent(
                "gam_ads_interstitial",
                "failed_to_load_interstitial_ad_with_error",
                "android - ${adError.domain} : ${adError.message}"
            )

        }
    }

    fun loadInterstitial(activity: Activity?){
        // A null activity skips both the request event and the load.
        activity ?: return

        AnalyticsUtil.getInstanceLazy().trackEvent(
            "gam_ads_interstitial",
            "request_ads",
            "android"
        )

        val adRequest = AdRequest.Builder()
            .build()

        // Every call starts a new request; nothing prevents overlapping loads.
        InterstitialAd.load(
            activity,
            INTERSTITIAL_AD_UNIT,
            adRequest,
            InterstitialCallback(activity)
        )
    }

    private fun trackPlacement(adUnitId: String){
        val placementJsonObject = JSONObject()
        placementJsonObject.put("placement_id", adUnitId)
        SingularTracking.logEvent(
            "sng_ads_watched",
            placementJsonObject
        )
    }
}
