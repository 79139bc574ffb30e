// A stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads SDK, play-services-ads),
// which the registry (Maven Central) doesn't serve. No ad network is reached: initialize reports
// at once that no adapter started.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        InitializationStatus status = new InitializationStatus() {
            @Override
            public Map<String, Object> getAdapterStatusMap() {
                return Collections.emptyMap();
            }
        };
        if (listener != null) {
            // The listener runs before initialize returns, where the SDK calls it later, once
            // adapters start.
            listener.onInitializationComplete(status);
        }
    }
}
