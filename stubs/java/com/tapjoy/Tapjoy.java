// A stand-in for com.tapjoy.Tapjoy (Tapjoy offerwall SDK), which the registry (Maven Central)
// doesn't serve. There is no Tapjoy service here: connect reports a failure to its listener.
package com.tapjoy;

import android.content.Context;

import java.util.Hashtable;

public class Tapjoy {
    private static boolean debugEnabled;

    private Tapjoy() {
    }

    public static void setDebugEnabled(boolean enable) {
        debugEnabled = enable;
    }

    public static boolean connect(Context context, String sdkKey, Hashtable<String, ?> flags,
                                  TJConnectListener listener) {
        if (listener != null) {
            listener.onConnectFailure();
        }
        return false;
    }

    /** With no Tapjoy service the purchase is not reported anywhere. */
    public static void trackPurchase(String skuDetails, String purchaseData, String dataSignature,
                                     String campaignId) {
    }
}
