package com.melnevex.ookbeecomics.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Display settings for one section, with a Parcelable form.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ComicSectionInfo implements Parcelable {
    @JsonProperty
    private String fontColor;
    @JsonProperty
    private String backgroundColor;
    @JsonProperty
    private String backgroundImageUrl;
    @JsonProperty
    private String url;
    @JsonProperty
    private String seeAll;

    /**
     * Defaults are a dark grey font on a white background, with empty links, so missing JSON
     * fields still render.
     */
    public ComicSectionInfo() {
        fontColor = "#464646";
        backgroundColor = "#ffffff";
        backgroundImageUrl = "";
        url = "";
        seeAll = "";
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSeeAll() {
        return seeAll;
    }

    public void setSeeAll(String seeAll) {
        this.seeAll = seeAll;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public String getFontColor() {
        return fontColor;
    }

    /**
     * The read order must match the write order in writeToParcel exactly: fontColor,
     * backgroundColor, backgroundImageUrl, url, seeAll.
     */
    protected ComicSectionInfo(Parcel in) {
        fontColor = in.readString();
        backgroundColor = in.readString();
        backgroundImageUrl = in.readString();
        url = in.readString();
        seeAll = in.readString();
    }

    /**
     * Any field added here must also be read at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fontColor);
        dest.writeString(backgroundColor);
        dest.writeString(backgroundImageUrl);
        dest.writeString(url);
        dest.writeString(seeAll);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ComicSectionInfo> CREATOR = new Creator<ComicSectionInfo>() {
        @Override
        public ComicSectionInfo createFromParcel(Parcel in) {
            return new ComicSectionInfo(in);
        }

        @Override
        public ComicSectionInfo[] newArray(int size) {
            return new ComicSectionInfo[size];
        }
    };
}
