package com.melnevex.ookbeecomics.android.models;

import com.melnevex.dev.viewpagerdemo03.models.Analytics;
import com.melnevex.dev.viewpagerdemo03.models.PageViewInfo;
import com.melnevex.dev.viewpagerdemo03.models.ProfileInfo;
import com.melnevex.dev.viewpagerdemo03.models.Share;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Full detail of one illustration; every string starts empty and every nested object is created,
 * so unset JSON fields read as empty, not null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class IllustrationsDetailInfoModel
{
	@JsonProperty
	private boolean addedToFavorites;

	@JsonProperty
	private int key;

	@JsonProperty
	private String title;

	@JsonProperty
	private String sponsorshipLevel;

	@JsonProperty
	private String description;

	@JsonProperty
	private String createdDate;

	@JsonProperty
	private String lastUpdatedDate;

	@JsonProperty
	private String bannerImageUrl;

	@JsonProperty
	private String imageUrl;

	@JsonProperty
	private IllustrationImageUrlsMappingModel imageUrlsMapping;

	@JsonProperty
	private IllustrationImagePropertiesMappingModel imagePropertiesMapping;

	@JsonProperty
	PageViewInfo pageViews;

	@JsonProperty
	private String readUrl;

	@JsonProperty
	private String addToFavoritesUrl;

	@JsonProperty
	private String removeFromFavoritesUrl;

	@JsonProperty
	private String commentsPageUrl;

	/**
	 * long here, while IllustrationInfoModel keeps fanCount as an int.
	 */
	@JsonProperty
	private long fanCount;

	@JsonProperty
	private boolean mature;

	@JsonProperty
	private ArrayList<ProfileInfo> profiles;

	@JsonProperty
	private Share share;

	@JsonProperty
	private Analytics analytics;

	public IllustrationsDetailInfoModel()
	{
		title = "";
		sponsorshipLevel = "";
		description = "";
		createdDate = "";
		lastUpdatedDate = "";
		bannerImageUrl = "";
		imageUrl = "";
		imageUrlsMapping = new IllustrationImageUrlsMappingModel();
		imagePropertiesMapping = new IllustrationImagePropertiesMappingModel();
		pageViews = new PageViewInfo();
		readUrl = "";
		addToFavoritesUrl = "";
		removeFromFavoritesUrl = "";
		commentsPageUrl = "";
		profiles = new ArrayList<ProfileInfo>();
		share = new Share();
		analytics = new Analytics();
	}

	public boolean isAddedToFavorites()
	{
		return addedToFavorites;
	}

	/**
	 * Lets local state change after a favorite is added or removed, without fetching the detail
	 * again.
	 */
	public void setAddedToFavorites(boolean isAddedToFavorites)
	{
		this.addedToFavorites = isAddedToFavorites;
	}

	public String getAddToFavoritesUrl()
	{
		return addToFavoritesUrl;
	}

	public Analytics getAnalytics()
	{
		return analytics;
	}

	public String getBannerImageUrl()
	{
		return bannerImageUrl;
	}

	public String getCommentsPageUrl()
	{
		return commentsPageUrl;
	}

	public String getCreatedDate()
	{
		return createdDate;
	}

	public String getDescription()
	{
		return description;
	}

	public long getFanCount()
	{
		return fanCount;
	}

	/**
	 * Lets the shown fan count change locally after a favorite toggle.
	 */
	public void setFanCount(long count)
	{
		fanCount = count;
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

	public int getKey()
	{
		return key;
	}

	public String getLastUpdatedDate()
	{
		return lastUpdatedDate;
	}

	public boolean isMature()
	{
		return mature;
	}

	public PageViewInfo getPageViews()
	{
		return pageViews;
	}

	public ArrayList<ProfileInfo> getProfiles()
	{
		return profiles;
	}

	public String getReadUrl()
	{
		return readUrl;
	}

	public String getRemoveFromFavoritesUrl()
	{
		return removeFromFavoritesUrl;
	}

	public Share getShare()
	{
		return share;
	}

	public String getSponsorshipLevel()
	{
		return sponsorshipLevel;
	}

	public String getTitle()
	{
		return title;
	}

}
