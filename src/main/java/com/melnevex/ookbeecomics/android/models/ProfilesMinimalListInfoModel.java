package com.melnevex.ookbeecomics.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Paged list of profiles; pages and count stay as "-1" when the server omits them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProfilesMinimalListInfoModel implements Parcelable {

    @JsonProperty
    private ArrayList<ProfilesInfoModel> profiles;

    /**
     * Kept as a String; callers must parse it, and "-1" marks a missing value.
     */
    @JsonProperty
    private String pages = "-1";

    @JsonProperty
    private String count = "-1";

    public ArrayList<ProfilesInfoModel> getProfiles() {
        return profiles;
    }


    public String getPages() {
        return pages;
    }

    public String getCount() {
        return count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes count before pages, the reverse of the field order; the Parcel constructor has to
     * keep this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (profiles == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(profiles);
        }
        dest.writeString(this.count);
        dest.writeString(this.pages);
    }

    public ProfilesMinimalListInfoModel() {
    }

    /**
     * Any presence byte other than 0x01 gives a null profiles list, and count and pages are then
     * read in the order they were written.
     */
    protected ProfilesMinimalListInfoModel(Parcel in) {
        if (in.readByte() == 0x01) {
            profiles = new ArrayList<>();
            in.readList(profiles, ProfilesInfoModel.class.getClassLoader());
        } else {
            profiles = null;
        }
        this.count = in.readString();
        this.pages = in.readString();
    }

    public static final Parcelable.Creator<ProfilesMinimalListInfoModel> CREATOR = new Parcelable.Creator<ProfilesMinimalListInfoModel>() {
        @Override
        public ProfilesMinimalListInfoModel createFromParcel(Parcel source) {
            return new ProfilesMinimalListInfoModel(source);
        }

        @Override
        public ProfilesMinimalListInfoModel[] newArray(int size) {
            return new ProfilesMinimalListInfoModel[size];
        }
    };
}
