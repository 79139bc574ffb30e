// A stand-in for com.tapjoy.Tapjoy (Tapjoy offerwall SDK), which the registry (Maven Central)
// doesn't serve. A plain stand-in of the Tapjoy service: connect succeeds, and its placements
// (TJPlacement) answer that they have no content. What it was asked and answered is kept in calls.
package com.tapjoy;

import android.content.Context;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class Tapjoy {
    private static boolean debugEnabled;

    /** What the stand-in was asked and answered, in order ("connect", "request offers", ...). */
    public static final List<String> calls = new ArrayList<>();

    private Tapjoy() {
    }

    public static void setDebugEnabled(boolean enable) {
        debugEnabled = enable;
    }

    public static boolean connect(Context context, String sdkKey, Hashtable<String, ?> flags,
                                  TJConnectListener listener) {
        calls.add("connect");
        if (listener != null) {
            // Success comes at once on the caller's thread whatever the key; the SDK checks the
            // key over the network first.
            listener.onConnectSuccess();
        }
        return true;
    }

    public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
        return new TJPlacement(placementName, listener);
    }

    /** With no Tapjoy service the purchase is not reported anywhere. */
    public static void trackPurchase(String skuDetails, String purchaseData, String dataSignature,
                                     String campaignId) {
    }
}
