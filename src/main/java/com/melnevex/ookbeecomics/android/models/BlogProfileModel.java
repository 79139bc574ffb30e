package com.melnevex.ookbeecomics.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Blog author entry, parcelable so it can travel inside intents. Both strings default to "".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BlogProfileModel implements Parcelable {
    @JsonProperty
    private String title ="";
    @JsonProperty
    private String imageUrl = "";

    public BlogProfileModel() {
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes title, then imageUrl; the Parcel constructor must read them in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.imageUrl);
    }

    protected BlogProfileModel(Parcel in) {
        this.title = in.readString();
        this.imageUrl = in.readString();
    }

    public static final Parcelable.Creator<BlogProfileModel> CREATOR = new Parcelable.Creator<BlogProfileModel>() {
        @Override
        public BlogProfileModel createFromParcel(Parcel source) {
            return new BlogProfileModel(source);
        }

        @Override
        public BlogProfileModel[] newArray(int size) {
            return new BlogProfileModel[size];
        }
    };
}
