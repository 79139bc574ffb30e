package com.melnevex.ookbeecomics.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Top-ranked illustration list payload, mapped by Jackson and passed between components as a
 * Parcelable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class IllustrationTopRankedListInfoModel implements Parcelable
{

	@JsonProperty
	ArrayList<IllustrationInfoModel> illustrationList;

	public IllustrationTopRankedListInfoModel()
	{
		illustrationList = new ArrayList<IllustrationInfoModel>();
	}

	public ArrayList<IllustrationInfoModel> getIllustrationList()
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
		// The marker byte keeps a null list apart from an empty one across the Parcel.
		if (illustrationList == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(illustrationList);
		}
	}

	protected IllustrationTopRankedListInfoModel(Parcel in)
	{
		// Reads the marker first, then the list in the order writeToParcel wrote them.
		if (in.readByte() == 0x01) {
			illustrationList = new ArrayList<IllustrationInfoModel>();
			// Entries are rebuilt through IllustrationInfoModel's class loader, the type written
			// by writeList.
			in.readList(illustrationList, IllustrationInfoModel.class.getClassLoader());
		} else {
			illustrationList = null;
		}
	}

	public static final Creator<IllustrationTopRankedListInfoModel> CREATOR = new Creator<IllustrationTopRankedListInfoModel>()
	{
		@Override
		public IllustrationTopRankedListInfoModel createFromParcel(Parcel source)
		{
			return new IllustrationTopRankedListInfoModel(source);
		}

		@Override
		public IllustrationTopRankedListInfoModel[] newArray(int size)
		{
			return new IllustrationTopRankedListInfoModel[size];
		}
	};
}
