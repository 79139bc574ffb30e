package com.melnevex.ookbeecomics.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Unknown JSON keys are ignored. String fields default to "" and numeric fields to 0 when absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ComicCoverInfo implements Parcelable {

    @JsonProperty private long key;
    @JsonProperty private String viewType = "";
    @JsonProperty private String title = "";
    @JsonProperty private String imageUrl = "";
    @JsonProperty private String bannerImageUrl = "";
    @JsonProperty private String detailPageUrl = "";
    @JsonProperty private String readUrl = "";
    @JsonProperty private int pageViews;
    @JsonProperty private int fanCount;

    public ComicCoverInfo() {
    }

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDetailPageUrl() {
        return detailPageUrl;
    }

    public void setDetailPageUrl(String detailPageUrl) {
        this.detailPageUrl = detailPageUrl;
    }

    public String getReadUrl() {
        return readUrl;
    }

    public void setReadUrl(String readUrl) {
        this.readUrl = readUrl;
    }

    public int getPageViews() {
        return pageViews;
    }

    public void setPageViews(int pageViews) {
        this.pageViews = pageViews;
    }

    public int getFanCount() {
        return fanCount;
    }

    public void setFanCount(int fanCount) {
        this.fanCount = fanCount;
    }

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }

    /**
     * Reads fields in the same order that writeToParcel writes them. Keep both lists aligned when
     * adding a field.
     */
    protected ComicCoverInfo(Parcel in) {
        key = in.readLong();
        viewType = in.readString();
        title = in.readString();
        imageUrl = in.readString();
        bannerImageUrl = in.readString();
        detailPageUrl = in.readString();
        readUrl = in.readString();
        pageViews = in.readInt();
        fanCount = in.readInt();
    }

    public static final Creator<ComicCoverInfo> CREATOR = new Creator<ComicCoverInfo>() {
        @Override
        public ComicCoverInfo createFromParcel(Parcel in) {
            return new ComicCoverInfo(in);
        }

        @Override
        public ComicCoverInfo[] newArray(int size) {
            return new ComicCoverInfo[size];
        }
    };

    /**
     * No file descriptors are written, so the value is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fixed order: key, viewType, title, imageUrl, bannerImageUrl, detailPageUrl, readUrl,
     * pageViews, fanCount.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(key);
        dest.writeString(viewType);
        dest.writeString(title);
        dest.writeString(imageUrl);
        dest.writeString(bannerImageUrl);
        dest.writeString(detailPageUrl);
        dest.writeString(readUrl);
        dest.writeInt(pageViews);
        dest.writeInt(fanCount);
    }
}
