/*
 * Adds nothing to TabLayout: the one-argument constructor serves creation from code and the
 * attribute one serves layout inflation, and both pass straight to the parent.
 */
package com.melnevex.ookbeecomics.android.ui.me.custom.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The tab strip of the profile and history screens; the screens set it up with their view pagers
 * through the TabLayout API.
 */
public class CustomTabLayout extends TabLayout {
    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
