package com.app.pokktsdk.delegates;

import android.content.Context;

import com.app.pokktsdk.PokktConfig;
import com.app.pokktsdk.util.Logger;
import com.app.pokktsdk.util.PokktUtils;
import com.flurry.android.FlurryAgent;

import java.util.Map;

/**
 * Flurry delegate. It keeps no state of its own and relies on Flurry's session state.
 */
public class FlurryAnalyticsDelegate implements AnalyticsDelegate {

    @SuppressWarnings("MissingPermission")
    @Override
    public void init(Context context, PokktConfig pokktConfig) throws Exception {
        PokktUtils.initGooglePlayServices(context);
        // Skips re-initialising when a session already exists, so a key change has no effect until
        // the session ends.
        if (!FlurryAgent.isSessionActive()) {
            if (!PokktUtils.hasValue(pokktConfig.getFlurryApplicationKey())) {
                Logger.e("==ANALYTICS== " + this.getClass().getSimpleName() +
                        " mixPanelProjectToken not provided");
                throw new Exception("Flurry Application key not provided to PokktConfig");
            }
            new FlurryAgent.Builder().build(context, pokktConfig.getFlurryApplicationKey());
            FlurryAgent.setLogEnabled(Logger.getShouldLog());
        }
    }

    @Override
    public void sendEvent(String eventName, Map<String, String> dataMap) throws Exception {
        // The event is rejected with an exception when no Flurry session is active, even after
        // init has been called.
        if (!FlurryAgent.isSessionActive()) {
            Logger.e("==ANALYTICS== " + this.getClass().getSimpleName() + " send Event Exception occurred");
            throw new Exception("Flurry Analytics not initialized, call init()");
        }
        // Each call records the event twice, under names with different suffixes.
        FlurryAgent.logEvent("PokktSDK = " + eventName + " _on event", dataMap);
        FlurryAgent.logEvent("PokktSDK = " + eventName + " _log event", dataMap);
        Logger.e("==ANALYTICS== " + this.getClass().getSimpleName() + " event sent");

    }
}
