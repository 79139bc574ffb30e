// A stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads SDK, play-services-ads),
// which the registry (Maven Central) doesn't serve at a usable version: the banner's callbacks.
package com.google.android.gms.ads;

/**
 * The SDK's other callbacks, such as onAdLoaded, are absent.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
