package com.melnevex.dev.viewpagerdemo03.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Unknown fields are ignored; the payload arrives under the JSON name "object".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ComicFavoritesCore {
    @JsonProperty
    private boolean success;
    @JsonProperty(value="object")
    private AddToFavoritesObject data = new AddToFavoritesObject();

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public AddToFavoritesObject getData() {
        return data;
    }

    public void setData(AddToFavoritesObject data) {
        this.data = data;
    }
}
