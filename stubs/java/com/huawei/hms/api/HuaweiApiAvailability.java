// A stand-in for com.huawei.hms.api.HuaweiApiAvailability (Huawei Mobile Services base SDK), which
// the registry (Maven Central) doesn't serve. This machine has no Huawei Mobile Services, so the
// check answers SERVICE_MISSING unless a test's own call sets another answer.
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    private volatile int result = ConnectionResult.SERVICE_MISSING;

    private HuaweiApiAvailability() {
    }

    /** For a test only: the answer of the check, e.g. SUCCESS as on a device with HMS Core. */
    public void setResultForTest(int connectionResult) {
        result = connectionResult;
    }

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        // The context is ignored; the real check inspects the HMS Core installed on that device.
        return result;
    }
}
