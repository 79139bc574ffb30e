package com.melnevex.ookbeecomics.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * One highlight entry, with a Parcelable form.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HighlightInfoModel implements Parcelable {
    @JsonProperty
    private String viewType;
    @JsonProperty
    private String title;
    @JsonProperty
    private String imageUrl;
    @JsonProperty
    private String url;
    @JsonProperty
    private int key;

    /**
     * Strings default to empty, and key defaults to 0.
     */
    public HighlightInfoModel() {
        viewType = "";
        title = "";
        imageUrl = "";
        url = "";
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getViewType() {
        return viewType;
    }


    /**
     * key is read first, matching writeToParcel. Both methods must keep the same order.
     */
    protected HighlightInfoModel(Parcel in) {
        key = in.readInt();
        viewType = in.readString();
        title = in.readString();
        imageUrl = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(key);
        dest.writeString(viewType);
        dest.writeString(title);
        dest.writeString(imageUrl);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HighlightInfoModel> CREATOR = new Creator<HighlightInfoModel>() {
        @Override
        public HighlightInfoModel createFromParcel(Parcel in) {
            return new HighlightInfoModel(in);
        }

        @Override
        public HighlightInfoModel[] newArray(int size) {
            return new HighlightInfoModel[size];
        }
    };
}
