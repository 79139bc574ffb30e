package com.melnevex.dev.viewpagerdemo03.models;

/**
 * The payload type is ComicDetailCommentInfo, not the PostCommentInfo class in this package.
 */
public class PostCommentCore extends ComicBaseCore<ComicDetailCommentInfo> {
}
