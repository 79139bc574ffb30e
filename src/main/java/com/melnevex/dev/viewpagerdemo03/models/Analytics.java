package com.melnevex.dev.viewpagerdemo03.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Unknown JSON fields are skipped, so new server fields do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Analytics {
    @JsonProperty private String userAccessLevel = "";
    @JsonProperty private long ownerKey;
    @JsonProperty private String viewType = "";
    @JsonProperty private long viewTypeKey;
    /**
     * Defaults to false when the field is missing from the JSON.
     */
    @JsonProperty private boolean mangaPaywallEnabled;

    public String getUserAccessLevel() {
        return userAccessLevel;
    }

    public void setUserAccessLevel(String userAccessLevel) {
        this.userAccessLevel = userAccessLevel;
    }

    public long getOwnerKey() {
        return ownerKey;
    }

    public void setOwnerKey(long ownerKey) {
        this.ownerKey = ownerKey;
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public long getViewTypeKey() {
        return viewTypeKey;
    }

    public void setViewTypeKey(long viewTypeKey) {
        this.viewTypeKey = viewTypeKey;
    }

    public boolean isMangaPaywallEnabled() {
        return mangaPaywallEnabled;
    }

    public void setMangaPaywallEnabled(boolean mangaPaywallEnabled) {
        this.mangaPaywallEnabled = mangaPaywallEnabled;
    }
}
