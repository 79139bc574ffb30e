/*
 * Jackson 1 fills the annotated private fields. The class has no setters, so its values come only
 * from parsing; missing keys read as "" and unknown keys are skipped.
 */
package com.melnevex.dev.viewpagerdemo03.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * The signed-in user's profile as the profile answer gives it: its key and display title.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserProfileInfo {
    @JsonProperty private String key = "";
    @JsonProperty private String title = "";

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }
}
