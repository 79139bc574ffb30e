package com.melnevex.ookbeecomics.android.models;

import com.melnevex.dev.viewpagerdemo03.models.ComicBaseCore;

/**
 * Base core whose payload is a list without page data.
 */
public class ComicListNoPageCore extends ComicBaseCore<ComicListNoPageInfo> {
}
