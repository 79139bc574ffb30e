package com.app.pokktsdk.delegates;

import android.content.Context;

import com.app.pokktsdk.PokktConfig;
import com.app.pokktsdk.util.Logger;
import com.app.pokktsdk.util.PokktUtils;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import io.fabric.sdk.android.Fabric;

import java.util.Map;
import java.util.Set;

/**
 * Fabric Answers delegate. The init flag belongs to each instance, and the factory makes a new
 * instance on every request.
 */
public class FabricAnalyticsDelegate implements AnalyticsDelegate {

    private boolean initDone = false;


    @Override
    public void init(Context context, PokktConfig pokktConfig) throws Exception {
        Logger.i("Initializing Fabric");
        try {
            if (!initDone) {
                // Must run before any event is sent; sendEvent drops events until this has
                // succeeded.
                Fabric.with(context, Answers.getInstance());
                initDone = true;
            } else {
                Logger.i("Already Initialized Fabric");
            }
        } catch (Throwable throwable) {
            Logger.printStackTrace(throwable.getMessage(), throwable);
        }
    }

    @Override
    public void sendEvent(String eventName, Map<String, String> dataMap) throws Exception {
        Logger.i("Sending Event " + eventName + " For Fabric");
        if (initDone) {
            try {
                // Events with a null or empty map are dropped entirely.
                if (dataMap != null && !dataMap.isEmpty()) {
                    Logger.i("Event Params" + dataMap.toString() + " For Fabric");
                    Set<String> keySet = dataMap.keySet();
                    String key = "";
                    if (!keySet.isEmpty()) {
                        // Only the first key the map iterates is attached; any other entries are
                        // not sent.
                        key = keySet.iterator().next();
                    }
                    if (PokktUtils.hasValue(eventName)) {
                        CustomEvent pokktPurchaseEvent = new CustomEvent(eventName);
                        if (PokktUtils.hasValue(key)) {
                            pokktPurchaseEvent.putCustomAttribute(key, dataMap.get(key));
                        }
                        Answers.getInstance().logCustom(pokktPurchaseEvent);
                    }
                }
            } catch (Throwable throwable) {
                Logger.printStackTrace(throwable.getMessage(), throwable);
            }
        } else {
            Logger.i("Fabric is Not Initialised");
        }
    }


}
