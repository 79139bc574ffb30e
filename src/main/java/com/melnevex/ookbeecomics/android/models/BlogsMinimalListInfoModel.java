package com.melnevex.ookbeecomics.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BlogsMinimalListInfoModel implements Parcelable {

    @JsonProperty
    private String count;
    @JsonProperty private String pages;
    @JsonProperty
    private List<BlogsInfoModel> blog = new ArrayList<>();


    /**
     * Returns a new list each call, so callers can change it without touching this model. This
     * throws if blog is null, which a parceled null list restores.
     */
    public ArrayList<BlogsInfoModel> getblogsList(){
        ArrayList<BlogsInfoModel> tmp=new ArrayList<>();
        tmp.addAll(this.blog);
        return tmp;
    }

    // count and pages are not parceled
    protected BlogsMinimalListInfoModel(Parcel in) {
        // The leading flag byte says whether a list follows. 0x01 means a list, anything else
        // restores null, matching writeToParcel.
        if (in.readByte() == 0x01) {
            blog = new ArrayList<>();
            in.readList(blog, BlogsInfoModel.class.getClassLoader());
        } else {
            blog = null;
        }
    }

    public static final Parcelable.Creator<BlogsMinimalListInfoModel> CREATOR = new Parcelable.Creator<BlogsMinimalListInfoModel>() {
        @Override
        public BlogsMinimalListInfoModel createFromParcel(Parcel in) {
            return new BlogsMinimalListInfoModel(in);
        }

        @Override
        public BlogsMinimalListInfoModel[] newArray(int size) {
            return new BlogsMinimalListInfoModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flag byte goes first so that a null list and an empty list stay distinct across the
     * Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (blog == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(blog);
        }
    }

    /**
     * "-1" marks count and pages as not yet set by the server. These values also remain after
     * unparceling, since neither field is read back.
     */
    public BlogsMinimalListInfoModel() {
        count = "-1";
        pages = "-1";
    }

    public String getPages() {
        return pages;
    }

    public String getCount() {
        return count;
    }
}
