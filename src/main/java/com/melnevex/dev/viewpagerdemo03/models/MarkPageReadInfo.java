package com.melnevex.dev.viewpagerdemo03.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * The single count field has no accessor, so it is set only through the JSON mapping.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MarkPageReadInfo {

    @JsonProperty
    private int count;

}
