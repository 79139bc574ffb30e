package com.melnevex.ookbeecomics.android.models;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Holds the items list from a Jackson-mapped response; properties it does not declare are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class IllustrationDetailModeList
{
	@JsonProperty
	private ArrayList<IllustrationsDetailInfoModel> items;

	public IllustrationDetailModeList()
	{
	}

	public ArrayList<IllustrationsDetailInfoModel> getItems()
	{
		// Returns a fresh copy, so callers cannot change the stored list; this is empty if items was
		// never set.
		return items == null ? new ArrayList<IllustrationsDetailInfoModel>() : new ArrayList<>(items);
	}

}
