package com.melnevex.ookbeecomics.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Unknown JSON fields are ignored, so new server fields do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ComicCoverListInfo implements Parcelable {
    @JsonProperty
    private String count;
    @JsonProperty
    private String pages;
    @JsonProperty
    private ComicCoverList mangaList;

    /**
     * Count and pages default to "-1" until the response fills them, so the AsInt getters return
     * -1 rather than failing.
     */
    public ComicCoverListInfo() {
        count = "-1";
        pages = "-1";
        mangaList = new ComicCoverList();
    }

    public String getCount() {
        return count;
    }

    /**
     * Integer.parseInt throws NumberFormatException when count is not a decimal integer, e.g. an
     * empty string.
     */
    public int getCountAsInt() {
        return Integer.parseInt(count);
    }

    public String getPages() {
        return pages;
    }

    /**
     * Like getCountAsInt: "-1" gives -1, and non-numeric text throws.
     */
    public int getPagesAsInt() {
        return Integer.parseInt(pages);
    }

    public ComicCoverList getMangaList() {
        return mangaList;
    }


    /**
     * Fields are read in the same order writeToParcel writes them. Reordering one side alone
     * corrupts the restored object.
     */
    protected ComicCoverListInfo(Parcel in) {
        count = in.readString();
        pages = in.readString();
        mangaList = (ComicCoverList) in.readValue(ComicCoverList.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(count);
        dest.writeString(pages);
        dest.writeValue(mangaList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ComicCoverListInfo> CREATOR = new Creator<ComicCoverListInfo>() {
        @Override
        public ComicCoverListInfo createFromParcel(Parcel in) {
            return new ComicCoverListInfo(in);
        }

        @Override
        public ComicCoverListInfo[] newArray(int size) {
            return new ComicCoverListInfo[size];
        }
    };
}
