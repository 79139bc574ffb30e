package com.melnevex.ookbeecomics.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * One illustration entry in a list response; strings default to empty and the nested mappings to
 * empty objects.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class IllustrationInfoModel implements Parcelable
{
	/**
	 * Stays 0 if the JSON has no key.
	 */
	@JsonProperty
	private long key;

	@JsonProperty
	private String viewType;

	@JsonProperty
	private String title;

	@JsonProperty
	private String imageUrl;

	@JsonProperty
	private IllustrationImageUrlsMappingModel imageUrlsMapping;

	@JsonProperty
	private IllustrationImagePropertiesMappingModel imagePropertiesMapping;

	@JsonProperty
	private String detailPageUrl;

	@JsonProperty
	private int pageViews;

	@JsonProperty
	private int fanCount;

	public IllustrationInfoModel()
	{
		this.viewType = "";
		this.title = "";
		this.imageUrl = "";
		this.imageUrlsMapping = new IllustrationImageUrlsMappingModel();
		this.imagePropertiesMapping = new IllustrationImagePropertiesMappingModel();
		this.detailPageUrl = "";
	}

	public String getDetailPageUrl()
	{
		return detailPageUrl;
	}

	public int getFanCount()
	{
		return fanCount;
	}

	public IllustrationImagePropertiesMappingModel getImagePropertiesMapping()
	{
		return imagePropertiesMapping;
	}

	public String getImageUrl()
	{
		return imageUrl;
	}

	public IllustrationImageUrlsMappingModel getImageUrlsMapping()
	{
		return imageUrlsMapping;
	}

	public long getKey()
	{
		return key;
	}

	public int getPageViews()
	{
		return pageViews;
	}

	public String getTitle()
	{
		return title;
	}

	public String getViewType()
	{
		return viewType;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// The field order here is the wire format; the Parcel constructor reads it back in exactly
		// this order.
		dest.writeLong(key);
		dest.writeString(viewType);
		dest.writeString(title);
		dest.writeString(imageUrl);
		// writeValue is used for the nested models so that a null mapping is written and read back
		// as null.
		dest.writeValue(imageUrlsMapping);
		dest.writeValue(imagePropertiesMapping);
		dest.writeString(detailPageUrl);
		dest.writeInt(pageViews);
		dest.writeInt(fanCount);
	}

	/**
	 * Each read must match the write sequence in writeToParcel; one mismatch shifts every later
	 * field.
	 */
	protected IllustrationInfoModel(Parcel in)
	{
		key = in.readLong();
		viewType = in.readString();
		title = in.readString();
		imageUrl = in.readString();
		imageUrlsMapping = (IllustrationImageUrlsMappingModel) in.readValue(IllustrationImageUrlsMappingModel.class.getClassLoader());
		imagePropertiesMapping = (IllustrationImagePropertiesMappingModel) in.readValue(IllustrationImagePropertiesMappingModel.class
				.getClassLoader());
		detailPageUrl = in.readString();
		pageViews = in.readInt();
		fanCount = in.readInt();
	}

	public static final Creator<IllustrationInfoModel> CREATOR = new Creator<IllustrationInfoModel>()
	{
		@Override
		public IllustrationInfoModel createFromParcel(Parcel source)
		{
			return new IllustrationInfoModel(source);
		}

		@Override
		public IllustrationInfoModel[] newArray(int size)
		{
			return new IllustrationInfoModel[size];
		}
	};
}
