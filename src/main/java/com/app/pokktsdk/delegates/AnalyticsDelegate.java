/*
 * Both calls declare Exception, so every caller must catch or rethrow whatever an implementation
 * raises.
 */
package com.app.pokktsdk.delegates;

import android.content.Context;

import com.app.pokktsdk.PokktConfig;

import java.util.Map;

/**
 * Sends the SDK's events to the analytics service that PokktConfig selects.
 */
public interface AnalyticsDelegate {

    void init(Context context, PokktConfig pokktConfig) throws Exception;

    void sendEvent(String eventName, Map<String, String> dataMap) throws Exception;
}
