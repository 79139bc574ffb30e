package com.melnevex.ookbeecomics.android.models.old.version.model

/**
 * All three labels default to empty strings.
 */
class WidgetLabelModel(val title: String = "", val color: String = "", val backgroundColor: String = "")
