package com.melnevex.ookbeecomics.android.models;

import java.util.ArrayList;

/**
 * Wrapper for the list of per-campaign ad key states.
 */
public class OBListCheckAdsModel {
    private ArrayList<OBCheckAdsModel> items;

    /**
     * Returns a copy, so callers cannot change the stored list; empty if items was never set.
     */
    public ArrayList<OBCheckAdsModel> getItems() {
        return items == null ? new ArrayList<OBCheckAdsModel>() : new ArrayList<>(items);
    }
}
