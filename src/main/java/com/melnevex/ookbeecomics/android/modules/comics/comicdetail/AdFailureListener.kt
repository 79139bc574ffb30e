package com.melnevex.ookbeecomics.android.modules.comics.comicdetail

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil

internal class AdFailureListener : AdListener() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        // Sends the ad error code and message as the event label, e.g. "android - 3 - No fill".
        AnalyticsUtil.getInstance().trackEvent("gam", "failed_to_load", "android - ${adError.code} - ${adError.message}")
    }
}
