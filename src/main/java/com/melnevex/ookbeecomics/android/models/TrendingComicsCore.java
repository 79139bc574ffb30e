package com.melnevex.ookbeecomics.android.models;

import com.melnevex.dev.viewpagerdemo03.models.ComicBaseCore;

/**
 * Response wrapper that types ComicBaseCore's payload as TrendingComicsListInfo.
 */
public class TrendingComicsCore extends ComicBaseCore<TrendingComicsListInfo> {
}
