package com.melnevex.ookbeecomics.android.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Adds nothing to HighlightInfoModel, but lets illustration highlights map as their own type.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class IllustrationHighlightInfoModel extends HighlightInfoModel
{

	public IllustrationHighlightInfoModel()
	{
	}

}
