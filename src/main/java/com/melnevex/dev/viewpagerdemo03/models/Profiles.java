/*
 * Jackson 1 fills the one annotated field. A missing title reads as "", and unknown keys are
 * skipped.
 */
package com.melnevex.dev.viewpagerdemo03.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * An author profile of a manga; its title is the author's name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Profiles {
    @JsonProperty private String title = "";

    public String getTitle() {
        return title;
    }
}
