// A stand-in for com.unity3d.ads.IUnityAdsInitializationListener (Unity Ads SDK 4), which the
// registry (Maven Central) doesn't serve.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
