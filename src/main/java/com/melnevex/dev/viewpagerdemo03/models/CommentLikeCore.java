package com.melnevex.dev.viewpagerdemo03.models;

/**
 * Response envelope holding comment like info.
 */
public class CommentLikeCore extends ComicBaseCore<CommentLikeInfo> {
}
