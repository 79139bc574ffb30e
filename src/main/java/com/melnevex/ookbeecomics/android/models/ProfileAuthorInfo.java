package com.melnevex.ookbeecomics.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Author summary; a new instance has empty strings, never nulls, until JSON or a parcel sets them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProfileAuthorInfo implements Parcelable
{
    @JsonProperty
    private String title;

    @JsonProperty
    private String imageUrl;

    @JsonProperty
    private String detailPageUrl;

    public ProfileAuthorInfo()
    {
        this.title = "";
        this.imageUrl = "";
        this.detailPageUrl = "";
    }

    /**
     * Reads title, imageUrl, detailPageUrl in the order writeToParcel writes them; both must stay
     * aligned.
     */
    protected ProfileAuthorInfo(Parcel in)
    {
        title = in.readString();
        imageUrl = in.readString();
        detailPageUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(title);
        dest.writeString(imageUrl);
        dest.writeString(detailPageUrl);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Parcelable.Creator<ProfileAuthorInfo> CREATOR = new Parcelable.Creator<ProfileAuthorInfo>()
    {
        @Override
        public ProfileAuthorInfo createFromParcel(Parcel in)
        {
            return new ProfileAuthorInfo(in);
        }

        @Override
        public ProfileAuthorInfo[] newArray(int size)
        {
            return new ProfileAuthorInfo[size];
        }
    };
}
