package com.melnevex.ookbeecomics.android.models;

/**
 * Common accessors for items that a bookshelf displays.
 */
public interface BookShelfInfo {
    public String getTitle();
    public String getImageUrl();
    public String getAuthor();
    public String getDescription();
}
