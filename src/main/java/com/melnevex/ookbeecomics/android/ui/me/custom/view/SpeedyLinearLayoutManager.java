/*
 * Overrides only smooth scrolling. Each request builds a LinearSmoothScroller whose speed is a
 * fixed time per inch divided by the screen density, so the pace looks the same on every screen.
 */
package com.melnevex.ookbeecomics.android.ui.me.custom.view;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Linear layout manager whose smooth scrolls run at a fixed, slower pace (the home page's banner
 * carousel pages through it one banner at a time).
 */
public class SpeedyLinearLayoutManager extends LinearLayoutManager {

    // Milliseconds to scroll one inch.
    private static final float MILLISECONDS_PER_INCH = 100f;

    public SpeedyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Gives milliseconds per pixel. At 480 dpi this is 100 / 480, about 0.21, so a
                // 1000-pixel scroll takes about 208 ms.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        // The target is set before the scroll starts.
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
