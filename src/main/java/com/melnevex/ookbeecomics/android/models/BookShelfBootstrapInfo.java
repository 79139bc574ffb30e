package com.melnevex.ookbeecomics.android.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Bookshelf settings of the bootstrap answer; none of its fields is read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BookShelfBootstrapInfo {
}
