// A stand-in for com.google.android.gms.ads.interstitial.InterstitialAd (Google Mobile Ads SDK,
// play-services-ads), which the registry (Maven Central) doesn't serve at a usable version. No ad
// network is reached: every load answers "no fill" on the main thread, as the SDK does when it has
// no ad.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest request,
                            final InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill.",
                        "com.google.android.gms.ads"));
            }
        });
    }

    /**
     * The SDK declares more abstract members, such as setFullScreenContentCallback; a subclass
     * here needs only these two.
     */
    public abstract String getAdUnitId();

    public abstract void show(Activity activity);
}
