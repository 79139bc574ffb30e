package com.melnevex.ookbeecomics.android.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Utility settings from bootstrap; reachability is an empty string, not null, when absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UtilBootstrapInfo {
    @JsonProperty
    private String reachability = "";

    public String getReachability() {
        return reachability;
    }

    public void setReachability(String reachability) {
        this.reachability = reachability;
    }
}
