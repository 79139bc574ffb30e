package com.melnevex.dev.viewpagerdemo03.models;

/**
 * Response envelope holding chapter list info.
 */
public class ComicDetailChapterCore extends ComicBaseCore<ComicDetailChapterListInfo> {
}
