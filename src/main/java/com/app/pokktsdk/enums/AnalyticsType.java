/*
 * The config holds one of these four values, null until set.
 */
package com.app.pokktsdk.enums;

/**
 * The analytics service that PokktConfig selects for the SDK's own events.
 */
public enum AnalyticsType {
    GOOGLE_ANALYTICS,
    MIXPANEL,
    FLURRY,
    FABRIC
}
