// A stand-in for com.huawei.hms.iap.Iap (Huawei in-app purchases), which the registry (Maven Central)
// doesn't serve: the client of a device without HMS Core, so nothing can be bought or owned.
package com.huawei.hms.iap;

import android.app.Activity;

public final class Iap {
    private Iap() {
    }

    public static IapClient getIapClient(Activity activity) {
        return new UnavailableIapClient();
    }
}
