package com.melnevex.ookbeecomics.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Holds the highlighted profiles; the Parcel form writes a presence byte so a null list survives
 * the round trip.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProfilesHighlightListInfoModel implements Parcelable {
    @JsonProperty
    private List<HighlightInfoModel> profileList;

    public ProfilesHighlightListInfoModel() {
        profileList = new ArrayList<>();
    }

    public void setProfilesHighlightList(List<HighlightInfoModel> profilesHighlightList) {
        this.profileList = profilesHighlightList;
    }

    /**
     * Returns a copy, so callers can change it without touching this model; throws
     * NullPointerException if the list was set to null or restored as null.
     */
    public List<HighlightInfoModel> getProfilesHighlightList() {
        List<HighlightInfoModel> cloneList = new ArrayList<>();
        cloneList.addAll(profileList);
        return cloneList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Presence byte: 0x00 means null and no list follows, 0x01 means a list follows.
        if (profileList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(profileList);
        }
    }

    /**
     * Must read in the same order writeToParcel writes; any byte other than 0x01 gives a null
     * list.
     */
    protected ProfilesHighlightListInfoModel(Parcel in) {
        if (in.readByte() == 0x01) {
            profileList = new ArrayList<>();
            in.readList(profileList, HighlightInfoModel.class.getClassLoader());
        } else {
            profileList = null;
        }
    }

    public static final Parcelable.Creator<ProfilesHighlightListInfoModel> CREATOR = new Parcelable.Creator<ProfilesHighlightListInfoModel>() {
        @Override
        public ProfilesHighlightListInfoModel createFromParcel(Parcel in) {
            return new ProfilesHighlightListInfoModel(in);
        }

        @Override
        public ProfilesHighlightListInfoModel[] newArray(int size) {
            return new ProfilesHighlightListInfoModel[size];
        }
    };
}
