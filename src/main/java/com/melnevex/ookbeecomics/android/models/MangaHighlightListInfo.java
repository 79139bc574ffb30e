package com.melnevex.ookbeecomics.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Holds the highlight list; a fresh instance starts with an empty list, while an unmarshalled one
 * may hold null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MangaHighlightListInfo implements Parcelable {

    @JsonProperty
    private List<MangaHighlightInfo> mangaList;

    public MangaHighlightListInfo() {
        this.mangaList = new ArrayList<MangaHighlightInfo>();
    }

    public List<MangaHighlightInfo> getMangaList() {
        return mangaList;
    }

    public void setMangaList(List<MangaHighlightInfo> mangaList) {
        this.mangaList = mangaList;
    }

    /**
     * A leading flag byte tells a null list (0x00) from a present one (0x01), so null survives the
     * round trip instead of becoming empty.
     */
    protected MangaHighlightListInfo(Parcel in) {
        if (in.readByte() == 0x01) {
            mangaList = new ArrayList<MangaHighlightInfo>();
            in.readList(mangaList, MangaHighlightInfo.class.getClassLoader());
        } else {
            mangaList = null;
        }
    }

    public static final Creator<MangaHighlightListInfo> CREATOR = new Creator<MangaHighlightListInfo>() {
        @Override
        public MangaHighlightListInfo createFromParcel(Parcel in) {
            return new MangaHighlightListInfo(in);
        }

        @Override
        public MangaHighlightListInfo[] newArray(int size) {
            return new MangaHighlightListInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (mangaList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(mangaList);
        }
    }
}
