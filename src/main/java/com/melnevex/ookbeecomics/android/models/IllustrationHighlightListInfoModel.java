package com.melnevex.ookbeecomics.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Highlight list payload that Jackson maps from JSON and that can travel between Android
 * components as a Parcelable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class IllustrationHighlightListInfoModel implements Parcelable
{

	@JsonProperty
	private List<HighlightInfoModel> illustrationList;

	public IllustrationHighlightListInfoModel()
	{
		// Starts with an empty list, so a response without illustrationList still gives a non-null
		// list.
		this.illustrationList = new ArrayList<HighlightInfoModel>();
	}

	public void setIllustrationList(List<HighlightInfoModel> illustrationList)
	{
		this.illustrationList = illustrationList;
	}

	public List<HighlightInfoModel> getIllustrationList()
	{
		return illustrationList;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// A marker byte records null versus present, because a null list must come back as null,
		// not empty.
		if (illustrationList == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(illustrationList);
		}
	}

	/**
	 * Must read in the same order writeToParcel writes: marker byte first, then the list.
	 */
	protected IllustrationHighlightListInfoModel(Parcel in)
	{
		if (in.readByte() == 0x01) {
			illustrationList = new ArrayList<HighlightInfoModel>();
			// Elements are read with HighlightInfoModel's class loader, so they must be types the
			// Parcel can read back.
			in.readList(illustrationList, HighlightInfoModel.class.getClassLoader());
		} else {
			illustrationList = null;
		}
	}

	public static final Creator<IllustrationHighlightListInfoModel> CREATOR = new Creator<IllustrationHighlightListInfoModel>()
	{
		@Override
		public IllustrationHighlightListInfoModel createFromParcel(Parcel source)
		{
			return new IllustrationHighlightListInfoModel(source);
		}

		@Override
		public IllustrationHighlightListInfoModel[] newArray(int size)
		{
			return new IllustrationHighlightListInfoModel[size];
		}
	};
}
