package com.melnevex.dev.viewpagerdemo03.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * A profile (author or commenter) in a comic detail or comment; none of its fields is read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProfileInfo {
}
