package com.melnevex.ookbeecomics.android.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Holds the unchecked item count. It stays 0 when the JSON omits the field.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BookshelfUncheckedCountInfo {

    @JsonProperty
    private int unchecked;

    public int getUnchecked() {
        return unchecked;
    }

    public void setUnchecked(int unchecked) {
        this.unchecked = unchecked;
    }
}
