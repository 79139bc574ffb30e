// A stand-in for com.google.android.gms.ads.initialization.OnInitializationCompleteListener (Google
// Mobile Ads SDK), which the registry (Maven Central) doesn't serve.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
