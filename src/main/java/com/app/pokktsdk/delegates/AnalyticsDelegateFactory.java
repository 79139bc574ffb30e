package com.app.pokktsdk.delegates;

import com.app.pokktsdk.enums.AnalyticsType;
import com.app.pokktsdk.util.Logger;
import com.app.pokktsdk.util.PokktUtils;

/**
 * Builds analytics delegates by reflection so each vendor library is optional at link time.
 */
public class AnalyticsDelegateFactory {

    /**
     * Returns null for a null type or a failed instantiation, but throws when the chosen vendor's
     * library is absent, so callers must handle both outcomes.
     */
    public static AnalyticsDelegate getAnalyticsDelegate(AnalyticsType type) throws Exception {
        if (type == null) {
            return null;
        }
        String delegateClassName = "";
        // Types with no case here leave the name empty and return null.
        switch (type) {
            case GOOGLE_ANALYTICS:
                if (isGoogleAnalyticsAvailable()) {
                    Logger.e("creating com.app.pokktsdk.delegates.GoogleAnalyticsDelegate ...");
                    delegateClassName = "com.app.pokktsdk.delegates.GoogleAnalyticsDelegate";
                } else {
                    throw new Exception("Google Analytics jar not added to project");
                }
                break;
            case MIXPANEL:
                if (isMixPanelAvailable()) {
                    Logger.e("creating com.app.pokktsdk.delegates.MixPanelAnalyticsDelegate ...");
                    delegateClassName = "com.app.pokktsdk.delegates.MixPanelAnalyticsDelegate";
                } else {
                    throw new Exception("Mix Panel SDK not added to project");
                }
                break;
            case FLURRY:
                if (isFlurryAvailable()) {
                    Logger.e("creating com.app.pokktsdk.delegates.FlurryAnalyticsDelegate ...");
                    delegateClassName = "com.app.pokktsdk.delegates.FlurryAnalyticsDelegate";
                } else {
                    throw new Exception("Flurry Analytics jar not added to project");
                }
                break;
            case FABRIC:
                if (isFabricAvailable()) {
                    Logger.i("creating com.app.pokktsdk.delegates.FabricAnalyticsDelegate ...");
                    delegateClassName = "com.app.pokktsdk.delegates.FabricAnalyticsDelegate";
                } else {
                    throw new Exception("Fabric Analytics jar not added to project");
                }
                break;
        }
        if (PokktUtils.hasValue(delegateClassName)) {
            try {
                // Each delegate needs a public no-argument constructor. The instance is new on
                // every call, not cached.
                return (AnalyticsDelegate) Class.forName(delegateClassName).newInstance();
            } catch (final Throwable throwable) {
                Logger.printStackTrace(throwable);
            }
        }
        return null;
    }

    private static boolean isGoogleAnalyticsAvailable() {
        boolean googleAnalyticsAvailable;
        try {
            Class.forName("com.google.android.gms.analytics.GoogleAnalytics");
            googleAnalyticsAvailable = true;
        } catch (Throwable t) {
            googleAnalyticsAvailable = false;
        }
        return googleAnalyticsAvailable;
    }

    private static boolean isMixPanelAvailable() {
        boolean mixPanelAvailable;
        try {
            Class.forName("com.mixpanel.android.mpmetrics.MixpanelAPI");
            mixPanelAvailable = true;
        } catch (Throwable t) {
            mixPanelAvailable = false;
        }
        return mixPanelAvailable;
    }

    private static boolean isFlurryAvailable() {
        boolean flurryAvailable;
        try {
            Class.forName("com.flurry.android.FlurryAgent");
            flurryAvailable = true;
        } catch (Throwable t) {
            flurryAvailable = false;
        }
        return flurryAvailable;
    }

    private static boolean isFabricAvailable() {
        boolean fabricAvailable;
        try {
            // These class names must match the ones FabricAnalyticsDelegate imports, or the check
            // and the delegate diverge.
            Class.forName("io.fabric.sdk.android.Fabric");
            Class.forName("com.crashlytics.android.answers.Answers");
            Logger.i("Fabric Is Available");
            fabricAvailable = true;
        } catch (Throwable t) {
            Logger.i("Fabric Is Not Available");
            fabricAvailable = false;
        }
        return fabricAvailable;
    }

}
