package com.melnevex.dev.viewpagerdemo03.models;

/**
 * Response envelope holding comment count info.
 */
public class CommentCountCore extends ComicBaseCore<CommentCountInfo> {
}
