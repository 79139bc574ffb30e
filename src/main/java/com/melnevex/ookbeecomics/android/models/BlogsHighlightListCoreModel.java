package com.melnevex.ookbeecomics.android.models;

import com.melnevex.dev.viewpagerdemo03.models.ComicBaseCore;

/**
 * Wraps a highlight list in the shared ComicBaseCore envelope.
 */
public class BlogsHighlightListCoreModel extends ComicBaseCore<BlogsHighlightListInfoModel> {
}
