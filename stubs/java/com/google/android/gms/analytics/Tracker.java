// A stand-in for com.google.android.gms.analytics.Tracker (Google Analytics v4), which the
// registry (Maven Central) doesn't serve. It keeps its settings and sends nothing.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Tracker {
    private final int configResId;
    private final String trackingId;
    private final List<Map<String, String>> hits = new ArrayList<>();
    private String appVersion;
    private boolean exceptionReporting;
    private boolean advertisingIdCollection;
    private boolean autoActivityTracking;
    private String screenName;

    Tracker(int configResId) {
        this.configResId = configResId;
        this.trackingId = null;
    }

    Tracker(String trackingId) {
        this.configResId = 0;
        this.trackingId = trackingId;
    }

    /** Keeps the hit; nothing is sent. */
    public void send(Map<String, String> params) {
        hits.add(params);
    }


    public void setAppVersion(String version) {
        appVersion = version;
    }


    /**
     * Only stored here; Google Analytics would install an uncaught-exception handler that reports
     * crashes through this tracker.
     */
    public void enableExceptionReporting(boolean enable) {
        exceptionReporting = enable;
    }

    public void enableAdvertisingIdCollection(boolean enable) {
        advertisingIdCollection = enable;
    }

    public void enableAutoActivityTracking(boolean enable) {
        autoActivityTracking = enable;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }
}
