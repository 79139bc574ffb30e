package com.melnevex.ookbeecomics.android.models;

import com.melnevex.dev.viewpagerdemo03.models.ComicBaseCore;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Unknown keys are ignored while parsing this wrapper for the unchecked count.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BookshelfUncheckedCount extends ComicBaseCore<BookshelfUncheckedCountInfo> {

}
