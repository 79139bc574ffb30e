// A stand-in for com.huawei.hms.iap.Iap (Huawei in-app purchases), which the registry (Maven Central)
// doesn't serve: the client of a device without HMS Core, so nothing can be bought or owned,
// unless a test's own call hands in a client of its own.
package com.huawei.hms.iap;

import android.app.Activity;

public final class Iap {
    private static volatile IapClient client;

    private Iap() {
    }

    public static IapClient getIapClient(Activity activity) {
        IapClient given = client;
        // The activity is ignored, and a new unavailable client is made on each call.
        return given != null ? given : new UnavailableIapClient();
    }

    /** For a test only: the client to hand out, or null for the one of a device without HMS Core. */
    public static void setClientForTest(IapClient testClient) {
        client = testClient;
    }
}
