package com.melnevex.ookbeecomics.android.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One item of an explore widget; none of its fields is read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExploreSubWidgetModel {
}
