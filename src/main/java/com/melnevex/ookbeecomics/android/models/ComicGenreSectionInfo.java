package com.melnevex.ookbeecomics.android.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Genre section of the comics home page; none of its fields is read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ComicGenreSectionInfo {
}
