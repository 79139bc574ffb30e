package com.melnevex.dev.viewpagerdemo03.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Strings default to empty and profiles to an empty list, so an unset field reads as empty rather
 * than null.
 */
public class Manga {
    private String description                                  = "";
    private String readingDirection                             = "";
    private String detailPageUrl                                = "";
    private String imageUrl                                     = "";
    private List<Profiles> profiles                             = new ArrayList<>();
    private String shareDetailPageUrl                           = "";
    private String title                                        = "";
    /**
     * Numeric and boolean fields have no initializer and read as 0 or false when never set.
     */
    private long key;
    private String viewTypeString                               = "";
    private boolean paywallEnabled;
    private boolean mature;
    private String createdDate                                  = "";
    private long createdTimestamp;
    private String lastUpdatedDate                              = "";
    private long lastUpdatedTimestamp;
    private String pageLastUpdatedDate                          = "";
    private long pageLastUpdatedTimestamp;

    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public String getReadingDirection() {
        return readingDirection;
    }
    public void setReadingDirection(String readingDirection) {
        this.readingDirection = readingDirection;
    }
    public String getDetailPageUrl() {
        return detailPageUrl;
    }
    public void setDetailPageUrl(String detailPageUrl) {
        this.detailPageUrl = detailPageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * getMature and isMature return the same field; there is no second flag behind either.
     */
    public boolean getMature() {
        return mature;
    }
    public void setMature(boolean mature) {
        this.mature = mature;
    }
    public List<Profiles> getProfiles() {
        return profiles;
    }
    /**
     * The raw List parameter gives no element type check, so a list of anything other than
     * Profiles fails only later, when an element is read as Profiles.
     */
    public void setProfiles(List profiles) {
        this.profiles = profiles;
    }
    public String getShareDetailPageUrl() {
        return shareDetailPageUrl;
    }
    public void setShareDetailPageUrl(String shareDetailPageUrl) {
        this.shareDetailPageUrl = shareDetailPageUrl;
    }

    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    public long getKey() {
        return key;
    }
    public void setKey(long key) {
        this.key = key;
    }

    public String getViewTypeString() {
        return viewTypeString;
    }

    public void setViewTypeString(String viewTypeString) {
        this.viewTypeString = viewTypeString;
    }

    public boolean isPaywallEnabled() {
        return paywallEnabled;
    }

    public void setPaywallEnabled(boolean paywallEnabled) {
        this.paywallEnabled = paywallEnabled;
    }

    public boolean isMature() {
        return mature;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public String getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public void setLastUpdatedDate(String lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

    public long getLastUpdatedTimestamp() {
        return lastUpdatedTimestamp;
    }

    public void setLastUpdatedTimestamp(long lastUpdatedTimestamp) {
        this.lastUpdatedTimestamp = lastUpdatedTimestamp;
    }

    public String getPageLastUpdatedDate() {
        return pageLastUpdatedDate;
    }

    public void setPageLastUpdatedDate(String pageLastUpdatedDate) {
        this.pageLastUpdatedDate = pageLastUpdatedDate;
    }

    public long getPageLastUpdatedTimestamp() {
        return pageLastUpdatedTimestamp;
    }

    public void setPageLastUpdatedTimestamp(long pageLastUpdatedTimestamp) {
        this.pageLastUpdatedTimestamp = pageLastUpdatedTimestamp;
    }
}
