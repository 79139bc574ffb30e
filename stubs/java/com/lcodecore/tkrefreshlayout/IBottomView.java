// A stand-in for TwinklingRefreshLayout's footer view type (com.lcodecore:tkrefreshlayout, not served
// by the registry).
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/**
 * Only two of the real footer interface's callbacks.
 */
public interface IBottomView {
    View getView();

    void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight);
}
