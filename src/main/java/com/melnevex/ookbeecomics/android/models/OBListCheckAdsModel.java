package com.melnevex.ookbeecomics.android.models;

import java.util.ArrayList;

/**
 * Wrapper for the list of per-campaign ad key states.
 */
public class OBListCheckAdsModel {
    private ArrayList<OBCheckAdsModel> items;

    /**
     * Returns a copy, so callers cannot change the stored list; throws if items was never set.
     */
    public ArrayList<OBCheckAdsModel> getItems() {
        return new ArrayList<>(items);
    }
}
