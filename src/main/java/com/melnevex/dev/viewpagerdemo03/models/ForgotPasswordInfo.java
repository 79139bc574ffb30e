package com.melnevex.dev.viewpagerdemo03.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Has no fields, so with unknown properties ignored any response body maps to an empty instance.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ForgotPasswordInfo {

}
