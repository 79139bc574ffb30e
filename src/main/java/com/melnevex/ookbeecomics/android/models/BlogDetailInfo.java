package com.melnevex.ookbeecomics.android.models;

import com.melnevex.dev.viewpagerdemo03.models.Analytics;
import com.melnevex.dev.viewpagerdemo03.models.Share;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * JSON model of a blog detail page. Unknown fields are ignored, and most strings default to "",
 * but category and content stay null when absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BlogDetailInfo {
    @JsonProperty
    private int key;
    @JsonProperty
    private String viewType = "";
    @JsonProperty
    private String title = "";
    /**
     * Two separate flags: isAddedToFavorites is what isAddedToFavorites() returns, while
     * addedToFavorites is only written by setAddedToFavorites and has no getter.
     */
    @JsonProperty
    private boolean isAddedToFavorites;
    @JsonProperty
    private boolean addedToFavorites;
    @JsonProperty
    private String createdDate = "";
    @JsonProperty
    private String category;
    @JsonProperty
    private String bannerImageUrl = "";
    @JsonProperty
    private String readUrl = "";
    @JsonProperty
    private String addToFavoritesUrl = "";
    @JsonProperty
    private String removeFromFavoritesUrl = "";
    @JsonProperty
    private String commentsPageUrl = "";
    @JsonProperty
    private String fanPageUrl = "";
    @JsonProperty
    private long commentCount;
    /**
     * Defaults to an empty list, but setProfiles can store null.
     */
    @JsonProperty
    private List<BlogProfileModel> profiles = new ArrayList<>();
    @JsonProperty
    private String content;
    @JsonProperty
    private long fanCount;
    @JsonProperty
    private long pageViews;

    @JsonProperty
    private Share share = new Share();
    @JsonProperty
    private Analytics analytics = new Analytics();

    public void setKey(int key) {
        this.key = key;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }

    public void setIsAddedToFavorites(boolean addedToFavorites) {
        isAddedToFavorites = addedToFavorites;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setProfiles(List<BlogProfileModel> profiles) {
        this.profiles = profiles;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public void setFanCount(long fanCount) {
        this.fanCount = fanCount;
    }

    public void setPageViews(long pageViews) {
        this.pageViews = pageViews;
    }

    public void setReadUrl(String readUrl) {
        this.readUrl = readUrl;
    }

    public void setAddedToFavorites(boolean addedToFavorites) {
        this.addedToFavorites = addedToFavorites;
    }

    public void setAddToFavoritesUrl(String addToFavoritesUrl) {
        this.addToFavoritesUrl = addToFavoritesUrl;
    }

    public void setRemoveFromFavoritesUrl(String removeFromFavoritesUrl) {
        this.removeFromFavoritesUrl = removeFromFavoritesUrl;
    }

    public void setCommentsPageUrl(String commentsPageUrl) {
        this.commentsPageUrl = commentsPageUrl;
    }

    public void setFanPageUrl(String fanPageUrl) {
        this.fanPageUrl = fanPageUrl;
    }

    public void setShare(Share share) {
        this.share = share;
    }

    public void setAnalytics(Analytics analytics) {
        this.analytics = analytics;
    }

    public int getKey() {
        return key;
    }

    public String getViewType() {
        return viewType;
    }

    public String getTitle() {
        return title;
    }

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public boolean isAddedToFavorites() {
        return isAddedToFavorites;
    }

    public String getAddToFavoritesUrl() {
        return addToFavoritesUrl;
    }

    public String getRemoveFromFavoritesUrl() {
        return removeFromFavoritesUrl;
    }

    public String getCommentsPageUrl() {
        return commentsPageUrl;
    }

    public String getFanPageUrl() {
        return fanPageUrl;
    }

    public Share getShare() {
        return share;
    }

    public Analytics getAnalytics() {
        return analytics;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getCategory() {
        return category;
    }

    public List<BlogProfileModel> getProfiles() {
        return profiles;
    }

    public long getCommentCount() {
        return commentCount;
    }

    public long getFanCount() {
        return fanCount;
    }

    public long getPageViews() {
        return pageViews;
    }

    public String getReadUrl() {
        return readUrl;
    }
}
