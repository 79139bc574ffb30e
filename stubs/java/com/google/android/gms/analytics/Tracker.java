// A stand-in for com.google.android.gms.analytics.Tracker (Google Analytics v4), which the
// registry (Maven Central) doesn't serve. It keeps its settings and sends nothing.
package com.google.android.gms.analytics;

public class Tracker {
    private final int configResId;
    private String appVersion;
    private boolean exceptionReporting;
    private boolean advertisingIdCollection;
    private boolean autoActivityTracking;
    private String screenName;

    Tracker(int configResId) {
        this.configResId = configResId;
    }


    public void setAppVersion(String version) {
        appVersion = version;
    }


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

    /** Sends nothing: the hit's parameters are dropped. */
    public void send(java.util.Map<String, String> params) {
    }
}
