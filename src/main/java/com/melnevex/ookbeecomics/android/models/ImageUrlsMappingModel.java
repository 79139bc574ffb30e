package com.melnevex.ookbeecomics.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Unknown JSON keys are skipped, so new server fields do not break parsing; any of the four sizes
 * may stay null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ImageUrlsMappingModel implements Parcelable {

    @JsonProperty
    private String _125x125;

    @JsonProperty
    private String _77x77;

    @JsonProperty
    private String _250x250;

    @JsonProperty
    private String _40x40;

    public String get_125x125()
    {
        return _125x125;
    }

    public String get_77x77()
    {
        return _77x77;
    }

    public String get_250x250()
    {
        return _250x250;
    }

    public String get_40x40()
    {
        return _40x40;
    }

    protected ImageUrlsMappingModel()
    {

    }

    /**
     * Fields are read in the same order writeToParcel writes them; changing one order without the
     * other swaps the sizes.
     */
    protected ImageUrlsMappingModel(Parcel in)
    {
        _125x125 = in.readString();
        _77x77 = in.readString();
        _250x250 = in.readString();
        _40x40 = in.readString();
    }

    public static final Parcelable.Creator<ImageUrlsMappingModel> CREATOR = new Parcelable.Creator<ImageUrlsMappingModel>() {
        @Override
        public ImageUrlsMappingModel createFromParcel(Parcel in) {
            return new ImageUrlsMappingModel(in);
        }

        @Override
        public ImageUrlsMappingModel[] newArray(int size) {
            return new ImageUrlsMappingModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(_125x125);
        dest.writeString(_77x77);
        dest.writeString(_250x250);
        dest.writeString(_40x40);
    }
}
