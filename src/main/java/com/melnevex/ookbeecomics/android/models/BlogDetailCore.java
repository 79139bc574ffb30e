package com.melnevex.ookbeecomics.android.models;

import com.melnevex.dev.viewpagerdemo03.models.ComicBaseCore;

/**
 * Wraps a BlogDetailInfo in the shared ComicBaseCore envelope.
 */
public class BlogDetailCore extends ComicBaseCore<BlogDetailInfo> {
}
