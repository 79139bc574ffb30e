// A stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads SDK, play-services-ads),
// which the registry (Maven Central) doesn't serve at a usable version: a request with no targeting.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
