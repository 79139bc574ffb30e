package com.melnevex.ookbeecomics.android.models;

import com.melnevex.dev.viewpagerdemo03.models.ComicBaseCore;

public class IllustrationTopRankedListCoreModel extends ComicBaseCore<IllustrationTopRankedListInfoModel>
{

	public IllustrationTopRankedListCoreModel()
	{
	}

}
