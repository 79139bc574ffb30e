package com.melnevex.ookbeecomics.android.models;

import com.melnevex.dev.viewpagerdemo03.models.ComicBaseCore;

/**
 * Core wrapper whose payload is an unchecked count.
 */
public class BookshelfUncheckedCountCore extends ComicBaseCore<BookshelfUncheckedCountInfo> {
}
