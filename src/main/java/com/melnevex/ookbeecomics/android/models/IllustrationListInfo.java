package com.melnevex.ookbeecomics.android.models;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IllustrationListInfo
{
	@JsonProperty
	private String count;

	@JsonProperty
	private String pages;

	@JsonProperty
	private ArrayList<IllustrationInfoModel> illustrations;

	@JsonProperty
	private ArrayList<IllustrationInfoModel> illustrationList;

	public IllustrationListInfo()
	{
		// -1 marks a count or page total the response did not supply; both are strings, not
		// numbers.
		this.count = "-1";
		this.pages = "-1";
		// Both list fields start empty and are filled independently; which one a response fills
		// depends on the JSON.
		this.illustrations = new ArrayList<IllustrationInfoModel>();
		this.illustrationList = new ArrayList<IllustrationInfoModel>();
	}

	public String getCount()
	{
		return count;
	}

	public ArrayList<IllustrationInfoModel> getIllustrations()
	{
		return illustrations;
	}

	public ArrayList<IllustrationInfoModel> getIllustrationList()
	{
		return illustrationList;
	}

	public String getPages()
	{
		return pages;
	}
}
