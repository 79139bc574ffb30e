package com.melnevex.dev.viewpagerdemo03.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * The result of a registration; none of its fields is read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RegisterResult {
}
