package com.melnevex.dev.viewpagerdemo03.models;

/**
 * Response envelope holding comic detail info.
 */
public class ComicDetailCore extends ComicBaseCore<ComicDetailInfo> {
}
