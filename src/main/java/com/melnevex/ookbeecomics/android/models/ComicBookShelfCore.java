package com.melnevex.ookbeecomics.android.models;

import com.melnevex.dev.viewpagerdemo03.models.ComicBaseCore;

/**
 * Core wrapper whose payload is a bookshelf page.
 */
public class ComicBookShelfCore extends ComicBaseCore<ComicBookShelfInfo> {
}
