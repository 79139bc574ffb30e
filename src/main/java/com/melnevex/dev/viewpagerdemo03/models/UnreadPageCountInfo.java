package com.melnevex.dev.viewpagerdemo03.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Unknown JSON fields are ignored; a missing count leaves the int at 0.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UnreadPageCountInfo {
    @JsonProperty
    private int unreadAvailablePageCount;

    public int getUnreadAvailablePageCount() {
        return unreadAvailablePageCount;
    }

    public void setUnreadAvailablePageCount(int unreadAvailablePageCount) {
        this.unreadAvailablePageCount = unreadAvailablePageCount;
    }
}
