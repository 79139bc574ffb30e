package com.melnevex.ookbeecomics.android.MVVM.View.ActivityBoard

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil

/**
 * Logs a failed load of adView; its labels match FirstAdFailureListener, so events cannot tell the
 * two ads apart.
 */
class SecondAdFailureListener : AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        AnalyticsUtil.instance.trackEvent(
            eventName = "gam",
            actionName = "failed_to_load",
            label = "android - ${adError.code} - ${adError.message}"
        )
    }
}
