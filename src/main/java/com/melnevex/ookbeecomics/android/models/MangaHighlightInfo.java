/*
 * A field-less model that Jackson can build and Android can pass in a Parcel. Writing and reading
 * both do nothing, so a copy taken out of a Parcel is a fresh empty object.
 */
package com.melnevex.ookbeecomics.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * One manga of the highlight list; none of its fields is read, so unknown fields are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MangaHighlightInfo implements Parcelable {

    /**
     * No-argument constructor that Jackson uses to create the object before it skips every field.
     */
    public MangaHighlightInfo() {
    }

    /**
     * Reads nothing, matching writeToParcel, which writes nothing; any field added here must be
     * read in the order it is written.
     */
    protected MangaHighlightInfo(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static CREATOR by name to rebuild the object from a Parcel.
     */
    public static final Creator<MangaHighlightInfo> CREATOR = new Creator<MangaHighlightInfo>() {
        @Override
        public MangaHighlightInfo createFromParcel(Parcel in) {
            return new MangaHighlightInfo(in);
        }

        @Override
        public MangaHighlightInfo[] newArray(int size) {
            return new MangaHighlightInfo[size];
        }
    };
}
