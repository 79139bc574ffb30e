/*
 * A Parcelable with no state: the parcel gets no bytes from it, and unparcelling yields a fresh,
 * empty Share.
 */
package com.melnevex.dev.viewpagerdemo03.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * The share block of a detail answer; none of its fields is read, so unknown fields are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Share implements Parcelable {

    /**
     * Lets Jackson create the object from the share block of the JSON.
     */
    public Share() {
    }

    /**
     * Reads nothing because writeToParcel writes nothing, and the two methods must stay in step.
     */
    protected Share(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Share> CREATOR = new Creator<Share>() {
        @Override
        public Share createFromParcel(Parcel in) {
            return new Share(in);
        }

        @Override
        public Share[] newArray(int size) {
            return new Share[size];
        }
    };
}
