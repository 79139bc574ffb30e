package com.melnevex.dev.viewpagerdemo03.models;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Unknown JSON fields are ignored; string fields default to empty and replies to an empty list, so
 * a missing field never reads as null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ComicDetailCommentInfo
{
    @JsonProperty private String viewType="";
    @JsonProperty private long createdDate;
    @JsonProperty private long timestamp;
    @JsonProperty private long lastUpdatedDate;
    @JsonProperty private String content="";
    @JsonProperty private int likeCount;
    /**
     * Jackson exposes this under a name derived from its accessors as well as the annotated field
     * name, so the serialized JSON may carry both forms of the same value.
     */
    @JsonProperty private boolean isAddedToFavorites;
    @JsonProperty private String addedToFavoritesUrl="";
    /**
     * Stored as int here, while the favorites response stores its key as long, so a value above
     * the int range will not fit.
     */
    @JsonProperty private int key;
    @JsonProperty private ProfileInfo profile =new ProfileInfo();
    @JsonProperty private String time="";
    @JsonProperty private String message="";
    @JsonProperty private String postCommentUrl="";
    /**
     * Replies are the same type as the comment, so a reply can hold replies of its own.
     */
    @JsonProperty private ArrayList<ComicDetailCommentInfo> replies = new ArrayList<>();
    /**
     * Like the other boolean and number fields, this defaults to false or zero when absent.
     */
    @JsonProperty private boolean isHidden;
    @JsonProperty private boolean isOwner;
    @JsonProperty private boolean editAllowed;
    @JsonProperty private boolean hideAllowed;

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public ProfileInfo getProfile() {
        return profile;
    }

    public void setProfile(ProfileInfo profile) {
        this.profile = profile;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPostCommentUrl() {
        return postCommentUrl;
    }

    public void setPostCommentUrl(String postCommentUrl) {
        this.postCommentUrl = postCommentUrl;
    }

    public ArrayList<ComicDetailCommentInfo> getReplies() {
        return replies;
    }

    public void setReplies(ArrayList<ComicDetailCommentInfo> replies) {
        this.replies = replies;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public void setHidden(boolean isHidden) {
        this.isHidden = isHidden;
    }

    public boolean isOwner() {
        return isOwner;
    }

    public void setOwner(boolean isOwner) {
        this.isOwner = isOwner;
    }

    public boolean isEditAllowed() {
        return editAllowed;
    }

    public void setEditAllowed(boolean editAllowed) {
        this.editAllowed = editAllowed;
    }

    public boolean isHideAllowed() {
        return hideAllowed;
    }

    public void setHideAllowed(boolean hideAllowed) {
        this.hideAllowed = hideAllowed;
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public void setLastUpdatedDate(long lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isAddedToFavorites() {
        return isAddedToFavorites;
    }

    public void setAddedToFavorites(boolean addedToFavorites) {
        isAddedToFavorites = addedToFavorites;
    }

    public String getAddedToFavoritesUrl() {
        return addedToFavoritesUrl;
    }

    public void setAddedToFavoritesUrl(String addedToFavoritesUrl) {
        this.addedToFavoritesUrl = addedToFavoritesUrl;
    }
}
