// A stand-in for com.miui.referrer.api.GetAppsReferrerStateListener (Xiaomi GetApps install
// referrer library), which the registry (Maven Central) doesn't serve. AppsFlyer names this
// interface in a class it loads at init; on the JVM the verifier must find it. The library's
// client (GetAppsReferrerClient) stays absent, so AppsFlyer treats the Xiaomi referrer as missing.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
