package com.melnevex.ookbeecomics.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Dimensions of the original, 720x and 320x254 renditions of an illustration image.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class IllustrationImagePropertiesMappingModel implements Parcelable
{
	@JsonProperty
	private IllustrationImageSizeDim original;

	@JsonProperty
	private IllustrationImageSizeDim _720x;

	@JsonProperty
	private IllustrationImageSizeDim _320x254;

	public IllustrationImagePropertiesMappingModel()
	{
		// Each rendition starts as a zero-sized dimension, so getters never return null unless
		// JSON sets one to null.
		this.original = new IllustrationImageSizeDim();
		this._720x = new IllustrationImageSizeDim();
		this._320x254 = new IllustrationImageSizeDim();
	}

	public IllustrationImageSizeDim get_320x254()
	{
		return _320x254;
	}

	public IllustrationImageSizeDim get_720x()
	{
		return _720x;
	}

	public IllustrationImageSizeDim getOriginal()
	{
		return original;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// writeValue writes a type tag with each value, so nulls survive; the read order in the
		// Parcel constructor must match.
		dest.writeValue(original);
		dest.writeValue(_720x);
		dest.writeValue(_320x254);
	}

	protected IllustrationImagePropertiesMappingModel(Parcel in)
	{
		// Reads original, _720x, then _320x254; changing this order or the write order swaps the
		// renditions.
		original = (IllustrationImageSizeDim) in.readValue(IllustrationImageSizeDim.class.getClassLoader());
		_720x = (IllustrationImageSizeDim) in.readValue(IllustrationImageSizeDim.class.getClassLoader());
		_320x254 = (IllustrationImageSizeDim) in.readValue(IllustrationImageSizeDim.class.getClassLoader());
	}

	public static final Creator<IllustrationImagePropertiesMappingModel> CREATOR = new Creator<IllustrationImagePropertiesMappingModel>()
	{
		@Override
		public IllustrationImagePropertiesMappingModel createFromParcel(Parcel source)
		{
			return new IllustrationImagePropertiesMappingModel(source);
		}

		@Override
		public IllustrationImagePropertiesMappingModel[] newArray(int size)
		{
			return new IllustrationImagePropertiesMappingModel[size];
		}
	};
}
