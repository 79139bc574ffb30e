package com.melnevex.ookbeecomics.android.utils;

/**
 * Declared order sets each constant's ordinal, so reordering changes ordinal() values.
 */
public enum ContentType {
    /**
     * หมวดหมู่ COMIC
     */
    COMIC,
    /**
     * หมวดหมู่ ILLUSTRATION
     */
    ILLUSTRATION,
    /**
     * หมวดหมู่ BLOG
     */
    BLOG,
    /**
     * หมวดหมู่ AUTHOR
     */
    AUTHOR
}
