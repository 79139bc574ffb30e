package com.melnevex.dev.viewpagerdemo03.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * One genre of a comic detail; none of its fields is read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GenresInfo {
}
