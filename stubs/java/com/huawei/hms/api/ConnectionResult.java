// A stand-in for com.huawei.hms.api.ConnectionResult (Huawei Mobile Services base SDK), which the
// registry (Maven Central) doesn't serve.
package com.huawei.hms.api;

public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;

    private ConnectionResult() {
    }
}
