// A stand-in for com.google.android.gms.analytics.GoogleAnalytics (Google Analytics v4,
// play-services-analytics), which the registry (Maven Central) doesn't serve. Nothing is sent
// anywhere: it keeps the dispatch period and hands out trackers.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private final Context context;
    private int localDispatchPeriod = 1800;

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics(context.getApplicationContext());
        }
        return instance;
    }

    public void setLocalDispatchPeriod(int seconds) {
        localDispatchPeriod = seconds;
    }


    /** The tracker of the given configuration resource (res/xml). */
    public Tracker newTracker(int configResId) {
        // The configuration resource is never read here, unlike Google Analytics, which applies
        // its settings to the new tracker.
        return new Tracker(configResId);
    }

    /** The tracker of the given tracking id (UA-...). */
    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
