// A stand-in for TwinklingRefreshLayout (com.lcodecore:tkrefreshlayout), which the registry doesn't
// serve: the pull-to-load frame around the reader's page list. It keeps the bottom view, the
// switches and the listener; startLoadMore() asks the listener for more as a pull-up would.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    private IBottomView bottomView;
    private RefreshListenerAdapter listener;
    private boolean enableLoadmore = true;
    private boolean enableOverScroll = true;
    private boolean loadingMore;

    public TwinklingRefreshLayout(Context context) {
        super(context);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBottomView(IBottomView bottomView) {
        this.bottomView = bottomView;
    }

    public IBottomView getBottomView() {
        return bottomView;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void setEnableLoadmore(boolean enable) {
        this.enableLoadmore = enable;
    }

    public boolean isEnableLoadmore() {
        return enableLoadmore;
    }

    /**
     * Stored only; nothing in this frame scrolls or over-scrolls.
     */
    public void setEnableOverScroll(boolean enable) {
        this.enableOverScroll = enable;
    }

    public boolean isEnableOverScroll() {
        return enableOverScroll;
    }

    /** Starts loading more, as a finished pull-up does; nothing happens while loading is off. */
    public void startLoadMore() {
        if (!enableLoadmore || loadingMore) return;
        loadingMore = true;
        // Fixed values of 1 stand for a full pull; the real layout reports the footer's growing
        // height during the pull.
        if (bottomView != null) bottomView.onPullingUp(1f, 1f, 1f);
        if (listener != null) listener.onLoadMore(this);
    }

    public void finishLoadmore() {
        loadingMore = false;
        if (listener != null) listener.onFinishLoadMore();
    }
}
