/*
 * Jackson fills the private key and title fields through @JsonProperty, skips unknown fields, and
 * the class exposes both read-only.
 */
package com.melnevex.ookbeecomics.android.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * One choice of a library filter (a genre, a category or a sort criterion): the key sent back to the
 * server and the title shown.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ComicKeyValue {
    /**
     * Because it starts as the empty string, a field missing from the JSON reads as empty rather
     * than null.
     */
    @JsonProperty
    private String key = "";
    @JsonProperty
    private String title = "";

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }
}
