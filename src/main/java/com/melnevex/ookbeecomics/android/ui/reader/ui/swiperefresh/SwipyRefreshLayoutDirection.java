package com.melnevex.ookbeecomics.android.ui.reader.ui.swiperefresh;

public enum SwipyRefreshLayoutDirection {
    TOP(0),
    BOTTOM(1),
    BOTH(2);

    public int value;

    SwipyRefreshLayoutDirection(int value) {
        this.value = value;
    }

    /**
     * Maps a stored int back to its constant; any value other than 0, 1 or 2 yields BOTH, never
     * null.
     */
    public static SwipyRefreshLayoutDirection fromValue(int pValue) {
        for (SwipyRefreshLayoutDirection w : SwipyRefreshLayoutDirection.values()) {
            if (w.value == pValue) {
                return w;
            }
        }
        return BOTH;
    }
}
