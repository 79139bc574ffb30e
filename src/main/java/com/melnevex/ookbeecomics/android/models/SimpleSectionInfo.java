package com.melnevex.ookbeecomics.android.models;

import android.graphics.Color;

/**
 * Placeholder section with a fixed title and colours that does nothing when "see all" is clicked.
 */
public class SimpleSectionInfo implements SectionInfo {
    @Override
    public String getTitle() {
        return "Title";
    }

    @Override
    public int getFontColor() {
        // Alpha 0x80 makes the text half-transparent black.
        return Color.parseColor("#80000000");
    }

    @Override
    public int getBackgroundColor() {
        return Color.parseColor("#FFFFFF");
    }

    @Override
    public void onClickSeeAll() {

    }
}
