package com.app.pokktsdk.delegates;

import android.content.Context;

import com.app.pokktsdk.PokktConfig;
import com.app.pokktsdk.util.Logger;
import com.app.pokktsdk.util.PokktUtils;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Map;

/**
 * Google Analytics delegate. The tracker is created once for each instance.
 */
public class GoogleAnalyticsDelegate implements AnalyticsDelegate {

    private GoogleAnalytics googleAnalytics;
    private Tracker tracker;

    @SuppressWarnings("MissingPermission")
    @Override
    public void init(Context context, PokktConfig pokktConfig) throws Exception {
        PokktUtils.initGooglePlayServices(context);
        // googleAnalytics is assigned before the ID check, so a missing ID leaves it set with no
        // tracker. A later init then does nothing, and sendEvent gets past its guard.
        if (googleAnalytics == null) {
            googleAnalytics = GoogleAnalytics.getInstance(context);
            // Hits are dispatched from the device every 1800 seconds, i.e. 30 minutes.
            googleAnalytics.setLocalDispatchPeriod(1800);
            if (!PokktUtils.hasValue(pokktConfig.getGoogleAnalyticsID())) {
                Logger.e("==ANALYTICS== " + this.getClass().getSimpleName() +
                        " googleAnalyticsID not provided");
                throw new Exception("Google Analytics ID not provided to PokktConfig");
            }
            tracker = googleAnalytics.newTracker(pokktConfig.getGoogleAnalyticsID());
            tracker.enableExceptionReporting(true);
            tracker.enableAdvertisingIdCollection(true);
            tracker.enableAutoActivityTracking(true);
        }
    }

    @Override
    public void sendEvent(String eventName, Map<String, String> dataMap) throws Exception {
        if (googleAnalytics == null) {
            Logger.e("==ANALYTICS== " + this.getClass().getSimpleName() + " send Event Exception occurred");
            throw new Exception("Google Analytics not initialized");
        }
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
        // All events share the category "PokktSDK"; the map entries are added as hit parameters.
        eventBuilder.setCategory("PokktSDK").setAction(eventName).setAll(dataMap);
        tracker.send(eventBuilder.build());
        Logger.e("==ANALYTICS== " + this.getClass().getSimpleName() + " event sent");
    }

}
