package com.melnevex.ookbeecomics.android.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Blog-specific type over HighlightInfoModel, with no extra fields; unknown JSON fields are
 * ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BlogsHighlightInfoModel extends HighlightInfoModel {
}
