package com.melnevex.ookbeecomics.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Image URLs for each rendition; every field starts as an empty string rather than null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class IllustrationImageUrlsMappingModel implements Parcelable
{

	@JsonProperty
	private String _original;

	@JsonProperty
	private String _720x;

	@JsonProperty
	private String _320x254;

	public IllustrationImageUrlsMappingModel()
	{
		this._original = "";
		this._720x = "";
		this._320x254 = "";
	}

	public String get_320x254()
	{
		return _320x254;
	}

	public String get_720x()
	{
		return _720x;
	}

	public String get_original()
	{
		return _original;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// readString in the Parcel constructor must follow this same order: _original, _720x,
		// _320x254.
		dest.writeString(_original);
		dest.writeString(_720x);
		dest.writeString(_320x254);
	}

	protected IllustrationImageUrlsMappingModel(Parcel in)
	{
		_original = in.readString();
		_720x = in.readString();
		_320x254 = in.readString();
	}

	public static final Creator<IllustrationImageUrlsMappingModel> CREATOR = new Creator<IllustrationImageUrlsMappingModel>()
	{
		@Override
		public IllustrationImageUrlsMappingModel createFromParcel(Parcel source)
		{
			return new IllustrationImageUrlsMappingModel(source);
		}

		@Override
		public IllustrationImageUrlsMappingModel[] newArray(int size)
		{
			return new IllustrationImageUrlsMappingModel[size];
		}
	};
}
