package com.melnevex.ookbeecomics.android.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Groups the highlight, top-rank, latest and library sections; each starts as an empty section so
 * getters are never null before mapping.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class IllustrationsBootstrapInfo
{
	@JsonProperty
	private ComicSectionInfo highlight;

	@JsonProperty
	private ComicSectionInfo topRank;

	@JsonProperty
	private ComicSectionInfo latest;

	@JsonProperty
	private ComicLibrarySectionInfo library;

	public IllustrationsBootstrapInfo()
	{
		highlight = new ComicSectionInfo();
		topRank = new ComicSectionInfo();
		latest = new ComicSectionInfo();
		library = new ComicLibrarySectionInfo();
	}

	public ComicSectionInfo getHighlight()
	{
		return highlight;
	}

	public ComicSectionInfo getLatest()
	{
		return latest;
	}

	public ComicLibrarySectionInfo getLibrary()
	{
		return library;
	}

	public ComicSectionInfo getTopRank()
	{
		return topRank;
	}

}
