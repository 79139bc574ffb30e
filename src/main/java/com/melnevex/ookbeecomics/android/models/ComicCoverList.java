package com.melnevex.ookbeecomics.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A list of covers marked Parcelable.
 */
public class ComicCoverList extends ArrayList<ComicCoverInfo> implements Parcelable {

    public ComicCoverList() {
    }

    /**
     * Reads nothing, so the list returned from a Parcel is empty.
     */
    protected ComicCoverList(Parcel in) {
    }

    public static final Creator<ComicCoverList> CREATOR = new Creator<ComicCoverList>() {
        @Override
        public ComicCoverList createFromParcel(Parcel in) {
            return new ComicCoverList(in);
        }

        @Override
        public ComicCoverList[] newArray(int size) {
            return new ComicCoverList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing. The reader likewise reads nothing, so both sides stay in agreement.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
