package com.melnevex.ookbeecomics.android.models;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Wrapper for the "items" array of explore widgets.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExploreWidgetModeList {
    @JsonProperty
    private ArrayList<ExploreWidgetModel> items;

    public ExploreWidgetModeList() {
    }

    /**
     * Returns a copy, so callers cannot change the stored list.
     */
    public ArrayList<ExploreWidgetModel> getItems() {
        return items == null ? new ArrayList<ExploreWidgetModel>() : new ArrayList<ExploreWidgetModel>(items);
    }
}
