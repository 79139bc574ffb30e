package com.melnevex.ookbeecomics.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Unknown JSON keys are skipped, so new server fields do not break parsing. Fields the payload
 * omits keep the defaults below.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BlogsInfoModel implements Parcelable {

    /**
     * String defaults are "" and not null, so callers can use them before or without a server
     * value. content, createdDate and category have no default and may be null.
     */
    @JsonProperty private long key;
    @JsonProperty private String viewType = "";
    @JsonProperty private String title = "";
    @JsonProperty private String bannerImageUrl = "";
    @JsonProperty private String content;
    @JsonProperty private String createdDate;
    @JsonProperty private String category;
    @JsonProperty private long commentCount;
    @JsonProperty private String detailPageUrl = "";
    @JsonProperty private boolean isAddedToFavorites;
    @JsonProperty private int pageViews;
    @JsonProperty private int fanCount;
    @JsonProperty private List<BlogProfileModel> profiles = new ArrayList<>();

    public void setKey(long key) {
        this.key = key;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public void setDetailPageUrl(String detailPageUrl) {
        this.detailPageUrl = detailPageUrl;
    }

    public void setIsAddedToFavorites(boolean isAddedToFavorites) {
        this.isAddedToFavorites = isAddedToFavorites;
    }

    public void setFanCount(int fanCount) {
        this.fanCount = fanCount;
    }

    public int getFanCount() {
        return fanCount;
    }

    public long getKey() {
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

    public String getDetailPageUrl() {
        return detailPageUrl;
    }

    public int getPageViews() {
        return pageViews;
    }

    /**
     * No file descriptors are written, so the value is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the wire format. The Parcel constructor must read the same types in
     * exactly this order. Reordering or adding a field on one side alone misaligns every later
     * read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.key);
        dest.writeString(this.viewType);
        dest.writeString(this.title);
        dest.writeString(this.bannerImageUrl);
        // A boolean travels as one byte: 1 for true, 0 for false. The reader treats any nonzero
        // byte as true.
        dest.writeByte(this.isAddedToFavorites ? (byte) 1 : (byte) 0);
        dest.writeString(this.content);
        dest.writeString(this.createdDate);
        dest.writeString(this.category);
        // writeTypedList keeps a null list distinct from an empty one. createTypedArrayList then
        // returns null or an empty list to match.
        dest.writeTypedList(this.profiles);
        dest.writeLong(this.commentCount);
        dest.writeString(this.detailPageUrl);
        dest.writeInt(this.pageViews);
        dest.writeInt(this.fanCount);
    }

    /**
     * Jackson needs a no-arg constructor to build the object before filling its fields.
     */
    public BlogsInfoModel() {
    }

    /**
     * Mirrors writeToParcel field for field. A parceled object's Strings come back as whatever was
     * written, including null, so the "" field defaults do not apply here.
     */
    protected BlogsInfoModel(Parcel in) {
        this.key = in.readLong();
        this.viewType = in.readString();
        this.title = in.readString();
        this.bannerImageUrl = in.readString();
        this.isAddedToFavorites = in.readByte() != 0;
        this.content = in.readString();
        this.createdDate = in.readString();
        this.category = in.readString();
        this.profiles = in.createTypedArrayList(BlogProfileModel.CREATOR);
        this.commentCount = in.readLong();
        this.detailPageUrl = in.readString();
        this.pageViews = in.readInt();
        this.fanCount = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<BlogsInfoModel> CREATOR = new Parcelable.Creator<BlogsInfoModel>() {
        @Override
        public BlogsInfoModel createFromParcel(Parcel source) {
            return new BlogsInfoModel(source);
        }

        @Override
        public BlogsInfoModel[] newArray(int size) {
            return new BlogsInfoModel[size];
        }
    };
}
