// A stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads SDK, play-services-ads), which
// the registry (Maven Central) doesn't serve at a usable version. An empty banner slot: it can be
// inflated from layouts and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
