// A stand-in for com.huawei.hms.api.HuaweiApiAvailability (Huawei Mobile Services base SDK), which
// the registry (Maven Central) doesn't serve. This machine has no Huawei Mobile Services, so the
// check answers SERVICE_MISSING.
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    private HuaweiApiAvailability() {
    }

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return ConnectionResult.SERVICE_MISSING;
    }
}
