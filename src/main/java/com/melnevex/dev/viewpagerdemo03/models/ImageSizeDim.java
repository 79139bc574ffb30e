/*
 * Holds two ints that Jackson 1 can fill, that can be passed between components as a Parcelable,
 * or that can be written through Java serialization.
 */
package com.melnevex.dev.viewpagerdemo03.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Width and height of one image rendition; both stay 0 when the JSON omits them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ImageSizeDim implements Parcelable, Serializable {
    @JsonProperty private int width;
    @JsonProperty private int height;

    /**
     * Jackson needs this no-argument constructor to build the object before it fills the fields,
     * because the Parcel constructor cannot serve that purpose.
     */
    public ImageSizeDim() {
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Reads width and then height, the same order in which writeToParcel writes them; swapping
     * either order would exchange the two values.
     */
    protected ImageSizeDim(Parcel in) {
        width = in.readInt();
        height = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    public static final Creator<ImageSizeDim> CREATOR = new Creator<ImageSizeDim>() {
        @Override
        public ImageSizeDim createFromParcel(Parcel in) {
            return new ImageSizeDim(in);
        }

        @Override
        public ImageSizeDim[] newArray(int size) {
            return new ImageSizeDim[size];
        }
    };
}
