package com.melnevex.dev.viewpagerdemo03.models;

import android.util.Log;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Unknown JSON fields are ignored; every string and nested object starts non-null, so callers get
 * empty values when a field is missing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ComicDetailInfo
{
    @JsonProperty private String viewType="";
    /**
     * Stored as int, unlike the long keys used elsewhere, so larger keys do not fit.
     */
    @JsonProperty private int key;
    @JsonProperty private String title="";
    @JsonProperty private String sponsorshipLevel="";
    @JsonProperty private String description="";
    /**
     * Dates arrive as strings here, while the last-updated timestamp below is a long.
     */
    @JsonProperty private String createdDate="";
    @JsonProperty private String lastUpdatedDate="";
    @JsonProperty private String bannerImageUrl ="";
    @JsonProperty private String imageUrl ="";
    @JsonProperty private boolean paywallEnabled;
    @JsonProperty private boolean mature;
    @JsonProperty private String readUrl="";
    @JsonProperty private boolean addedToFavorites;

    @JsonProperty private String addToFavoritesUrl ="";

    public String getRemoveFromFavoritesUrl() {
        return removeFromFavoritesUrl;
    }

    public void setRemoveFromFavoritesUrl(String removeFromFavoritesUrl) {
        this.removeFromFavoritesUrl = removeFromFavoritesUrl;
    }

    /**
     * The field is declared after its accessors; Jackson binds by annotation, so this ordering
     * does not affect parsing.
     */
    @JsonProperty private String removeFromFavoritesUrl ="";
    @JsonProperty private String chaptersPageUrl ="";
    @JsonProperty private String commentsPageUrl="";
    @JsonProperty private String fanPageUrl="";
    @JsonProperty private long fanCount;
    /**
     * Package-private, unlike the other fields, so classes in this package can reach it directly.
     */
    @JsonProperty PageViewInfo pageViews =new PageViewInfo();
    @JsonProperty private ArrayList<ProfileInfo> profiles = new ArrayList<ProfileInfo>();
    @JsonProperty private ArrayList<GenresInfo> genres = new ArrayList<GenresInfo>();
    @JsonProperty private Share share = new Share();
    @JsonProperty private Analytics analytics = new Analytics();
    /**
     * Has a getter but no setter, so it is filled only through the annotated field during parsing.
     */
    @JsonProperty private long lastUpdatedTimestamp;

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSponsorshipLevel() {
        return sponsorshipLevel;
    }

    public void setSponsorshipLevel(String sponsorshipLevel) {
        this.sponsorshipLevel = sponsorshipLevel;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public void setLastUpdatedDate(String lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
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

    public void setMature(boolean mature) {
        this.mature = mature;
    }

    public String getReadUrl() {
        return readUrl;
    }

    public void setReadUrl(String readUrl) {
        this.readUrl = readUrl;
    }

    public boolean isAddedToFavorites() {
        return addedToFavorites;
    }

    public void setAddedToFavorites(boolean addedToFavorites) {
        this.addedToFavorites = addedToFavorites;
    }

    public String getAddToFavoritesUrl() {
        return addToFavoritesUrl;
    }

    public void setAddToFavoritesUrl(String addToFavoritesUrl) {

        // Every call writes the URL to the debug log.
        Log.d("DetailInfo","set favurl: " + addToFavoritesUrl);
        this.addToFavoritesUrl = addToFavoritesUrl;
    }

    public String getChaptersPageUrl() {
        return chaptersPageUrl;
    }

    public void setChaptersPageUrl(String chatptersPageUrl) {
        this.chaptersPageUrl = chatptersPageUrl;
    }

    public String getCommentsPageUrl() {
        return commentsPageUrl;
    }

    public void setCommentsPageUrl(String commentsPageUrl) {
        this.commentsPageUrl = commentsPageUrl;
    }

    public String getFanPageUrl() {
        return fanPageUrl;
    }

    public void setFanPageUrl(String fanPageUrl) {
        this.fanPageUrl = fanPageUrl;
    }

    public long getFanCount() {
        return fanCount;
    }

    public void setFanCount(long fanCount) {
        this.fanCount = fanCount;
    }

    public PageViewInfo getPageViews() {
        return pageViews;
    }

    public void setPageViews(PageViewInfo pageViews) {
        this.pageViews = pageViews;
    }

    public ArrayList<ProfileInfo> getProfiles() {
        return profiles;
    }

    public void setProfiles(ArrayList<ProfileInfo> profiles) {
        this.profiles = profiles;
    }

    public ArrayList<GenresInfo> getGenres() {
        return genres;
    }

    public void setGenres(ArrayList<GenresInfo> genres) {
        this.genres = genres;
    }

    public void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public Share getShare() {
        return share;
    }

    public void setShare(Share share) {
        this.share = share;
    }

    public Analytics getAnalytics() {
        return analytics;
    }

    public void setAnalytics(Analytics analytics) {
        this.analytics = analytics;
    }

    public long getLastUpdatedTimestamp() {
        return lastUpdatedTimestamp;
    }
}
