package com.melnevex.ookbeecomics.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnevex.dev.viewpagerdemo03.models.ImageSizeDim;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Rendition sizes for four square formats; unlike the illustration models, fields stay null unless
 * the JSON sets them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ImagePropertiesMappingModel implements Parcelable, Serializable
{

	@JsonProperty
	private ImageSizeDim _125x125;

	@JsonProperty
	private ImageSizeDim _77x77;

	@JsonProperty
	private ImageSizeDim _250x250;

	@JsonProperty
	private ImageSizeDim _40x40;

	public ImagePropertiesMappingModel()
	{
	}

	public ImageSizeDim get_125x125()
	{
		return _125x125;
	}

	public ImageSizeDim get_77x77()
	{
		return _77x77;
	}

	public ImageSizeDim get_250x250()
	{
		return _250x250;
	}

	public ImageSizeDim get_40x40()
	{
		return _40x40;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// writeParcelable stores the class name with each value, so nulls are allowed; the
		// constructor reads them back in this same order.
		dest.writeParcelable(_125x125, 0);
		dest.writeParcelable(_77x77, 0);
		dest.writeParcelable(_250x250, 0);
		dest.writeParcelable(_40x40, 0);
	}

	public static final Creator<ImagePropertiesMappingModel> CREATOR = new Creator<ImagePropertiesMappingModel>()
	{
		public ImagePropertiesMappingModel createFromParcel(Parcel in)
		{
			return new ImagePropertiesMappingModel(in);
		}

		public ImagePropertiesMappingModel[] newArray(int size)
		{
			return new ImagePropertiesMappingModel[size];
		}
	};

	protected ImagePropertiesMappingModel(Parcel in)
	{
		// Reads in write order: _125x125, _77x77, _250x250, _40x40.
		_125x125 = in.readParcelable(ImageSizeDim.class.getClassLoader());
		_77x77 = in.readParcelable(ImageSizeDim.class.getClassLoader());
		_250x250 = in.readParcelable(ImageSizeDim.class.getClassLoader());
		_40x40 = in.readParcelable(ImageSizeDim.class.getClassLoader());
	}
}
