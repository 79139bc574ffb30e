/*
 * Adds no behaviour to SwipeRefreshLayout; both constructors end in the parent's two-argument one,
 * and the code constructor passes null attributes.
 */
package com.melnevex.ookbeecomics.android.ui.reader.ui.swiperefresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh frame of the home pages (through CustomSwipeRefreshLayout): refreshes from the
 * top (SwipyRefreshLayoutDirection.TOP), as AndroidX's SwipeRefreshLayout does.
 */
public class SwipyRefreshLayout extends SwipeRefreshLayout {

    public SwipyRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
