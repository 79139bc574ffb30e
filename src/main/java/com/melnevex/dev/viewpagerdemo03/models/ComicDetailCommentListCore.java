package com.melnevex.dev.viewpagerdemo03.models;

/**
 * Response envelope holding comment list info.
 */
public class ComicDetailCommentListCore extends ComicBaseCore<ComicDetailCommentListInfo>{
}
