package com.melnevex.ookbeecomics.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Illustration list; a new instance holds an empty list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProfileIllustrationListInfoModel implements Parcelable
{

    @JsonProperty
    ArrayList<IllustrationInfoModel> illustrations;

    public ProfileIllustrationListInfoModel()
    {
        illustrations = new ArrayList<>();
    }

    public ArrayList<IllustrationInfoModel> getIllustrations()
    {
        return illustrations;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeTypedList(this.illustrations);
    }

    /**
     * Uses IllustrationInfoModel.CREATOR, so element types must stay in step with writeTypedList.
     */
    protected ProfileIllustrationListInfoModel(Parcel in)
    {
        this.illustrations = in.createTypedArrayList(IllustrationInfoModel.CREATOR);
    }

    public static final Parcelable.Creator<ProfileIllustrationListInfoModel> CREATOR = new Parcelable.Creator<ProfileIllustrationListInfoModel>()
    {
        @Override
        public ProfileIllustrationListInfoModel createFromParcel(Parcel source)
        {
            return new ProfileIllustrationListInfoModel(source);
        }

        @Override
        public ProfileIllustrationListInfoModel[] newArray(int size)
        {
            return new ProfileIllustrationListInfoModel[size];
        }
    };
}
