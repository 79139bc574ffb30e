// A stand-in for com.google.android.gms.ads.initialization.InitializationStatus (Google Mobile Ads
// SDK), which the registry (Maven Central) doesn't serve.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    /**
     * The SDK's map holds AdapterStatus values, not Object.
     */
    Map<String, Object> getAdapterStatusMap();
}
