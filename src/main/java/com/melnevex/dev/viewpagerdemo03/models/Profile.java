package com.melnevex.dev.viewpagerdemo03.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Profile {

    @JsonProperty
    private long key;

    /**
     * Protected, so code outside the package and its subclasses cannot instantiate Profile
     * directly.
     */
    protected Profile()
    {

    }

    public long getKey() {
        return key;
    }

    public void setKey(long key) {
        this.key = key;
    }
}
