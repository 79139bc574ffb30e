/*
 * An empty Parcelable: it writes nothing and reads nothing, so a copy passed through a parcel
 * arrives as a new, empty object.
 */
package com.melnevex.dev.viewpagerdemo03.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * The page-view block of a comic or illustration; none of its fields is read, so unknown fields are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PageViewInfo implements Parcelable {

    /**
     * Jackson needs this no-argument constructor to build the object from JSON.
     */
    public PageViewInfo() {
    }

    /**
     * Reads nothing, matching writeToParcel, which writes nothing; any field added must be written
     * and read in the same order in both methods.
     */
    protected PageViewInfo(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PageViewInfo> CREATOR = new Creator<PageViewInfo>() {
        @Override
        public PageViewInfo createFromParcel(Parcel in) {
            return new PageViewInfo(in);
        }

        @Override
        public PageViewInfo[] newArray(int size) {
            return new PageViewInfo[size];
        }
    };
}
