package com.melnevex.ookbeecomics.android.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Event section of the comics home page; none of its fields is read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ComicEventSectionInfo {
}
