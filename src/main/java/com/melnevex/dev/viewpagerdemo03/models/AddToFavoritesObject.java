package com.melnevex.dev.viewpagerdemo03.models;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Body of the favorites response; the fields start as an empty string and a new Profile, so an
 * absent field never reads as null.
 */
public class AddToFavoritesObject {
    @JsonProperty private long key;
    @JsonProperty private String viewType = "";
    @JsonProperty private Profile profile = new Profile();

    public long getKey() {
        return key;
    }

    public void setKey(long key) {
        this.key = key;
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }
}
