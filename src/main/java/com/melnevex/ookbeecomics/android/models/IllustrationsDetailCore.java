package com.melnevex.ookbeecomics.android.models;

import com.melnevex.dev.viewpagerdemo03.models.ComicBaseCore;

public class IllustrationsDetailCore extends ComicBaseCore<IllustrationsDetailInfoModel>
{

	public IllustrationsDetailCore()
	{
	}

}
