package com.melnevex.ookbeecomics.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Width and height in whole units; both stay 0 when the JSON omits them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class IllustrationImageSizeDim implements Parcelable
{
	@JsonProperty
	private int width;

	@JsonProperty
	private int height;

	public IllustrationImageSizeDim()
	{
	}

	public int getHeight()
	{
		return height;
	}

	public int getWidth()
	{
		return width;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// Width is written before height; the Parcel constructor must read them in the same order.
		dest.writeInt(width);
		dest.writeInt(height);
	}

	protected IllustrationImageSizeDim(Parcel in)
	{
		width = (int) in.readInt();
		height = in.readInt();
	}

	public static final Creator<IllustrationImageSizeDim> CREATOR = new Creator<IllustrationImageSizeDim>()
	{
		@Override
		public IllustrationImageSizeDim createFromParcel(Parcel source)
		{
			return new IllustrationImageSizeDim(source);
		}

		@Override
		public IllustrationImageSizeDim[] newArray(int size)
		{
			return new IllustrationImageSizeDim[size];
		}
	};
}
