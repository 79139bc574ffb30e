// A stand-in for TwinklingRefreshLayout's listener (com.lcodecore:tkrefreshlayout, not served by the
// registry): empty callbacks that a screen overrides.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }

    public void onFinishLoadMore() {
    }
}
