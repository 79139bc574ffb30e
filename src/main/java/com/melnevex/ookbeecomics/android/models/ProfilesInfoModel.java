package com.melnevex.ookbeecomics.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnevex.dev.viewpagerdemo03.models.Share;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Jackson model for one profile, also passed between components as a Parcelable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProfilesInfoModel implements Parcelable {
    /**
     * Unlike viewType, title and imageUrl, this field has no default and is null when absent from
     * the JSON.
     */
    @JsonProperty
    private String key;

    @JsonProperty
    private String viewType = "";

    @JsonProperty
    private String title = "";

    @JsonProperty
    private String imageUrl = "";

    @JsonProperty
    private ImageUrlsMappingModel imageUrlsMapping = new ImageUrlsMappingModel();

    @JsonProperty
    private ImagePropertiesMappingModel imagePropertiesMapping = new ImagePropertiesMappingModel();

    @JsonProperty
    private String detailPageUrl;

    @JsonProperty
    private String pageViews;

    @JsonProperty
    private int fanCount;

    @JsonProperty
    private int followingCount;

    @JsonProperty
    private String addToFavoritesUrl;

    /**
     * Jackson may map this to the JSON key "favorited" because of the isFavorited() getter; check
     * the key the server sends before renaming.
     */
    @JsonProperty
    private boolean isFavorited;

    @JsonProperty
    private int mangaCount;

    @JsonProperty
    private int illustrationCount;

    @JsonProperty
    private int blogCount;

    @JsonProperty
    private String shareUrl;

    /**
     * Stays null when absent from the JSON; callers of getArtwork() must check for null.
     */
    @JsonProperty
    private ArrayList<ArtworksModel> artworks;

    @JsonProperty
    private Share share = new Share();

    public String getKey() {
        return key;
    }

    public String getViewType() {
        return viewType;
    }


    public String getTitle() {
        return title;
    }


    public String getImageUrl() {
        return imageUrl;
    }


    public ImageUrlsMappingModel getImageUrlsMapping() {
        return imageUrlsMapping;
    }

    public ImagePropertiesMappingModel getImagePropertiesMapping() {
        return imagePropertiesMapping;
    }


    public String getDetailPageUrl() {
        return detailPageUrl;
    }


    public String getPageViews() {
        return pageViews;
    }


    public int getFanCount() {
        return fanCount;
    }


    public int getFollowingCount() {
        return followingCount;
    }


    public String getAddToFavoritesUrl() {
        return addToFavoritesUrl;
    }


    public boolean isFavorited() {
        return isFavorited;
    }

    public void setFavorited(boolean favorited) {
        isFavorited = favorited;
    }

    public int getMangaCount() {
        return mangaCount;
    }


    public int getIllustrationCount() {
        return illustrationCount;
    }


    public int getBlogCount() {
        return blogCount;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public ArrayList<ArtworksModel> getArtwork() {
        return artworks;
    }

    public Share getShare() {
        return share;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDetailPageUrl(String detailPageUrl) {
        this.detailPageUrl = detailPageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format; the Parcel constructor must read the same fields in
     * exactly this order, or every later value is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.viewType);
        dest.writeString(this.title);
        dest.writeString(this.imageUrl);
        dest.writeParcelable(this.imageUrlsMapping, 0);
        dest.writeParcelable(this.imagePropertiesMapping, 0);
        dest.writeString(this.detailPageUrl);
        dest.writeString(this.pageViews);
        dest.writeInt(this.fanCount);
        dest.writeInt(this.followingCount);
        dest.writeString(this.addToFavoritesUrl);
        // A boolean is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isFavorited ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mangaCount);
        dest.writeInt(this.illustrationCount);
        dest.writeInt(this.blogCount);
        dest.writeString(this.shareUrl);
        // writeTypedList writes a null list as a -1 length, so createTypedArrayList on the read
        // side gives back null.
        dest.writeTypedList(this.artworks);
        dest.writeParcelable(this.share, 0);
    }

    public ProfilesInfoModel() {
        this.share = new Share();
    }

    /**
     * Mirrors writeToParcel field for field; adding a field means adding it at the same position
     * in both.
     */
    protected ProfilesInfoModel(Parcel in) {
        this.key = in.readString();
        this.viewType = in.readString();
        this.title = in.readString();
        this.imageUrl = in.readString();
        this.imageUrlsMapping = in.readParcelable(ImageUrlsMappingModel.class.getClassLoader());
        this.imagePropertiesMapping = in.readParcelable(ImagePropertiesMappingModel.class.getClassLoader());
        this.detailPageUrl = in.readString();
        this.pageViews = in.readString();
        this.fanCount = in.readInt();
        this.followingCount = in.readInt();
        this.addToFavoritesUrl = in.readString();
        // Any non-zero byte reads as true.
        this.isFavorited = in.readByte() != 0;
        this.mangaCount = in.readInt();
        this.illustrationCount = in.readInt();
        this.blogCount = in.readInt();
        this.shareUrl = in.readString();
        this.artworks = in.createTypedArrayList(ArtworksModel.CREATOR);
        this.share = in.readParcelable(Share.class.getClassLoader());
    }

    public static final Creator<ProfilesInfoModel> CREATOR = new Creator<ProfilesInfoModel>() {
        @Override
        public ProfilesInfoModel createFromParcel(Parcel in) {
            return new ProfilesInfoModel(in);
        }

        @Override
        public ProfilesInfoModel[] newArray(int size) {
            return new ProfilesInfoModel[size];
        }
    };
}
