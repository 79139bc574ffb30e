package com.melnevex.ookbeecomics.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BlogsHighlightListInfoModel implements Parcelable {
    @JsonProperty
    private List<BlogsHighlightInfoModel> blogList;

    public BlogsHighlightListInfoModel() {
        blogList = new ArrayList<>();
    }

    public void setBlogsHighlightList(List<BlogsHighlightInfoModel> blogList) {
        this.blogList = blogList;
    }

    /**
     * Returns a copy, so changes to the result do not affect the stored list. Throws if blogList
     * was set to null.
     */
    public List<BlogsHighlightInfoModel> getBlogsHighlightList() {
        List<BlogsHighlightInfoModel> list = new ArrayList<>();
        list.addAll(blogList);
        return list;
    }

    /**
     * A leading byte of 0x01 means a list follows, and 0x00 means null. This must mirror
     * writeToParcel. The class loader given is IllustrationHighlightInfoModel's.
     */
    protected BlogsHighlightListInfoModel(Parcel in) {
        if (in.readByte() == 0x01) {
            blogList = new ArrayList<BlogsHighlightInfoModel>();
            in.readList(blogList, IllustrationHighlightInfoModel.class.getClassLoader());
        } else {
            blogList = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (blogList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(blogList);
        }
    }

    public static final Parcelable.Creator<BlogsHighlightListInfoModel> CREATOR =
            new Parcelable.Creator<BlogsHighlightListInfoModel>() {
                @Override
                public BlogsHighlightListInfoModel createFromParcel(Parcel in) {
                    return new BlogsHighlightListInfoModel(in);
                }

                @Override
                public BlogsHighlightListInfoModel[] newArray(int size) {
                    return new BlogsHighlightListInfoModel[size];
                }
            };
}
