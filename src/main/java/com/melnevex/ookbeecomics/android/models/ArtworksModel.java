package com.melnevex.ookbeecomics.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * JSON model of one artwork item; unknown JSON fields are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ArtworksModel implements Parcelable {
    @JsonProperty
    private int key;
    @JsonProperty
    private String title;
    @JsonProperty
    private String viewType;
    @JsonProperty
    private String imageUrl;
    @JsonProperty
    private String detailPageUrl;

    public int getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getViewType() {
        return viewType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDetailPageUrl() {
        return detailPageUrl;
    }

    public ArtworksModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor exactly, because parcels are read
     * back by position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.key);
        dest.writeString(this.title);
        dest.writeString(this.viewType);
        dest.writeString(this.imageUrl);
        dest.writeString(this.detailPageUrl);
    }

    protected ArtworksModel(Parcel in) {
        this.key = in.readInt();
        this.title = in.readString();
        this.viewType = in.readString();
        this.imageUrl = in.readString();
        this.detailPageUrl = in.readString();
    }

    public static final Parcelable.Creator<ArtworksModel> CREATOR = new Parcelable.Creator<ArtworksModel>() {
        @Override
        public ArtworksModel createFromParcel(Parcel source) {
            return new ArtworksModel(source);
        }

        @Override
        public ArtworksModel[] newArray(int size) {
            return new ArtworksModel[size];
        }
    };
}
