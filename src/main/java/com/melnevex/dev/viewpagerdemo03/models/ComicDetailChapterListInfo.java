package com.melnevex.dev.viewpagerdemo03.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * The payload of a chapter-list answer; none of its fields is read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ComicDetailChapterListInfo {
}
