// A stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads SDK, play-services-ads),
// which the registry (Maven Central) doesn't serve at a usable version: why an ad did not load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** The SDK's code for a request that found no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    /**
     * Lacks the SDK's ResponseInfo argument and getResponseInfo.
     */
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
