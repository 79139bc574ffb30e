package com.melnevex.dev.viewpagerdemo03.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Unknown JSON fields are skipped, so extra server fields do not fail parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Socials implements Parcelable {
    @JsonProperty
    private String provider;

    @JsonProperty
    private String title;

    @JsonProperty
    private String caption;

    @JsonProperty
    private String imageUrl;

    @JsonProperty
    private String shareUrl;

    /**
     * No-argument constructor lets Jackson create the object before filling the annotated fields.
     */
    public Socials() {

    }

    public String getProvider() {
        return provider;
    }

    public String getTitle() {
        return title;
    }

    public String getCaption() {
        return caption;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the order read in the Parcel constructor below; reordering
     * either side shifts every value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        //write your object variables to the passed in parcel
        dest.writeString(provider);
        dest.writeString(title);
        dest.writeString(caption);
        dest.writeString(imageUrl);
        dest.writeString(shareUrl);
    }

    public static final Creator<Socials> CREATOR = new Creator<Socials>() {
        @Override
        public Socials createFromParcel(Parcel in) {
            return new Socials(in);
        }

        @Override
        public Socials[] newArray(int size) {
            return new Socials[size];
        }
    };

    //constructor that takes a Parcel and gives you an object populated with it's values
    protected Socials(Parcel parcel) {
        provider = parcel.readString();
        title = parcel.readString();
        caption = parcel.readString();
        imageUrl = parcel.readString();
        shareUrl = parcel.readString();
    }

}
