package com.melnevex.ookbeecomics.android.models;

import com.melnevex.dev.viewpagerdemo03.models.ComicBaseCore;

/**
 * Response envelope whose payload is a MangaHighlightListInfo.
 */
public class MangaHighlightListCore extends ComicBaseCore<MangaHighlightListInfo>
{
}
