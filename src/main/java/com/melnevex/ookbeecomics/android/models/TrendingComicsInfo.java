package com.melnevex.ookbeecomics.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * One trending group; id is written first to the Parcel, before title and mangaList.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TrendingComicsInfo implements Parcelable {
    @JsonProperty
    String title = "";

    @JsonProperty
    ArrayList<ComicCoverInfo> mangaList = new ArrayList<>();

    @JsonProperty
    long id;

    public ArrayList<ComicCoverInfo> getMangaList() {
        return mangaList;
    }

    public void setMangaList(ArrayList<ComicCoverInfo> mangaList) {
        this.mangaList = mangaList;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public TrendingComicsInfo() {
    }

    /**
     * Reads id, title, then a presence byte for mangaList, matching the write order; a byte other
     * than 0x01 gives a null list even though the field starts out empty.
     */
    protected TrendingComicsInfo(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        if (in.readByte() == 0x01) {
            mangaList = new ArrayList<>();
            in.readList(mangaList, ComicCoverInfo.class.getClassLoader());
        } else {
            mangaList = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.title);
        // 0x00 marks a null list with no data following; 0x01 is followed by the list itself.
        if (mangaList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(mangaList);
        }
    }

    public static final Parcelable.Creator<TrendingComicsInfo> CREATOR = new Parcelable.Creator<TrendingComicsInfo>() {
        @Override
        public TrendingComicsInfo createFromParcel(Parcel source) {
            return new TrendingComicsInfo(source);
        }

        @Override
        public TrendingComicsInfo[] newArray(int size) {
            return new TrendingComicsInfo[size];
        }
    };
}
