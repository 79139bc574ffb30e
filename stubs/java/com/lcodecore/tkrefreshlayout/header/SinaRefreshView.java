// A stand-in for TwinklingRefreshLayout's stock header view (com.lcodecore:tkrefreshlayout, not served
// by the registry): an empty frame that is its own view.
package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class SinaRefreshView extends FrameLayout {
    public SinaRefreshView(Context context) {
        super(context);
    }

    public View getView() {
        return this;
    }
}
