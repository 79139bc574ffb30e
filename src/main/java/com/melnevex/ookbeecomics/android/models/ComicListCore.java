package com.melnevex.ookbeecomics.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnevex.dev.viewpagerdemo03.models.ComicBaseCore;

/**
 * Base core whose payload type is ComicCoverListInfo, with a Parcelable wrapper.
 */
public class ComicListCore extends ComicBaseCore<ComicCoverListInfo> implements Parcelable {

    protected ComicListCore() {

    }

    /**
     * Reads nothing from the parcel.
     */
    protected ComicListCore(Parcel in) {

    }

    /**
     * Writes nothing, matching the constructor that reads nothing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ComicListCore> CREATOR = new Creator<ComicListCore>() {
        @Override
        public ComicListCore createFromParcel(Parcel in) {
            return new ComicListCore(in);
        }

        @Override
        public ComicListCore[] newArray(int size) {
            return new ComicListCore[size];
        }
    };
}
