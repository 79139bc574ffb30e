package com.melnevex.ookbeecomics.android.models;

/**
 * Display and click contract for a titled home-page section.
 */
public interface SectionInfo {

    String getTitle();

    /**
     * Both colours are packed ARGB ints as returned by Color.parseColor.
     */
    int getFontColor();

    int getBackgroundColor();

    void onClickSeeAll();
}
