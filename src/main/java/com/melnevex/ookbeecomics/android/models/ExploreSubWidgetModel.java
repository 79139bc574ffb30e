package com.melnevex.ookbeecomics.android.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * One item of an explore widget; none of its fields is read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExploreSubWidgetModel {
}
