package com.melnevex.dev.viewpagerdemo03.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * The payload of a comment-list answer; none of its fields is read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ComicDetailCommentListInfo {
}
