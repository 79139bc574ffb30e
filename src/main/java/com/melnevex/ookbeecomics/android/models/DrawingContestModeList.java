package com.melnevex.ookbeecomics.android.models;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Wrapper for the "items" array of drawing contests.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DrawingContestModeList {
    @JsonProperty
    private ArrayList<DrawingContestModel> items;

    public DrawingContestModeList() {
    }

    /**
     * Returns a new list on each call, so changes by the caller do not reach the stored list.
     */
    public ArrayList<DrawingContestModel> getItems() {
        return items == null ? new ArrayList<DrawingContestModel>() : new ArrayList<DrawingContestModel>(items);
    }
}
