package com.melnevex.dev.viewpagerdemo03.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * The payload of a comment-count answer; none of its fields is read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CommentCountInfo {
}
