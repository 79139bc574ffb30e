package com.melnevex.ookbeecomics.android.models;

import com.melnevex.dev.viewpagerdemo03.models.ComicBaseCore;

/**
 * Illustration Highlight List Response Model
 * 
 * */
public class IllustrationHighlightListCoreModel extends ComicBaseCore<IllustrationHighlightListInfoModel>
{

	/**
	 * Binds ComicBaseCore to IllustrationHighlightListInfoModel as the payload of the highlight
	 * list response.
	 */
	public IllustrationHighlightListCoreModel()
	{
	}

}
