// Stand-in for Moat's MoatFactory (Moat analytics SDK), which no registry serves. It makes trackers
// that only keep what they are given; no viewability data leaves the device.
package com.moat.analytics.mobile;

import android.app.Activity;

public class MoatFactory {

    private final Activity activity;

    private MoatFactory(Activity activity) {
        this.activity = activity;
    }

    public static MoatFactory create(Activity activity) {
        return new MoatFactory(activity);
    }

    public NativeVideoTracker createNativeVideoTracker(String partnerCode) {
        return new NativeVideoTracker(partnerCode);
    }
}
