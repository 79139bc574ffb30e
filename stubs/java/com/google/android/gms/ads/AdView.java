// A stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads SDK, play-services-ads), which
// the registry (Maven Central) doesn't serve at a usable version. An empty banner slot: it can be
// inflated from layouts and shows nothing. No ad network is reached: loadAd tells the listener, on
// the main thread, that there was no ad ("no fill").
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private AdListener adListener;

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    private AdSize adSize;
    private String adUnitId;

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize size) {
        // Can be set again; the SDK throws on a second call.
        adSize = size;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String unitId) {
        adUnitId = unitId;
    }

    public void loadAd(AdRequest request) {
        // Nothing checks that size and unit id are set, which the SDK requires before loading.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill.",
                            "com.google.android.gms.ads"));
                }
            }
        });
    }
}
