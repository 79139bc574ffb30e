package com.app.pokktsdk.delegates;

import android.content.Context;

import com.app.pokktsdk.PokktConfig;
import com.app.pokktsdk.util.Logger;
import com.app.pokktsdk.util.PokktUtils;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.Map;

import org.json.JSONObject;

/**
 * Mixpanel delegate. It keeps one API handle for the project token.
 */
public class MixPanelAnalyticsDelegate implements AnalyticsDelegate {
    private MixpanelAPI mixpanelAPI;

    @SuppressWarnings("MissingPermission")
    @Override
    public void init(Context context, PokktConfig pokktConfig) throws Exception {
        PokktUtils.initGooglePlayServices(context);
        // Once the handle exists, later init calls do not re-read the token.
        if (mixpanelAPI == null) {
            if (!PokktUtils.hasValue(pokktConfig.getMixPanelProjectToken())) {
                Logger.e("==ANALYTICS== " + this.getClass().getSimpleName() +
                        " mixPanelProjectToken not provided");
                throw new Exception("Mix Panel token not provided to PokktConfig");
            }
            mixpanelAPI = MixpanelAPI.getInstance(context, pokktConfig.getMixPanelProjectToken());
        }
    }

    @Override
    public void sendEvent(String eventName, Map<String, String> dataMap) throws Exception {
        if (mixpanelAPI == null) {
            Logger.e("==ANALYTICS== " + this.getClass().getSimpleName() + " send Event Exception occurred");
            throw new Exception("MixpanelAPI not initialized, call init()");
        }
        // The map is turned into JSON properties; the event name is prefixed so SDK events can be
        // told apart.
        JSONObject jsonObject = new JSONObject(dataMap);
        mixpanelAPI.track("PokktSDK = " + eventName, jsonObject);
        Logger.e("==ANALYTICS== " + this.getClass().getSimpleName() + " event sent");
    }

}
