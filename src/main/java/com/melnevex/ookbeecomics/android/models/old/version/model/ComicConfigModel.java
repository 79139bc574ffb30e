/*
 * A mutable settings record for one comic, with plain getters and setters. The chapter map has no
 * setter, so callers change it in place through getChapterConfigHashMap.
 */
package com.melnevex.ookbeecomics.android.models.old.version.model;

import java.util.HashMap;

/**
 * The locally stored settings of one comic: whether it is on the shelf and the per-chapter read
 * flags, keyed by chapter id. Saved as JSON by ComicConfigCache.
 */
public class ComicConfigModel {
    private String comicId = "";
    private boolean addedToShelf;
    private int count;
    /**
     * Starts empty, and none of this class's methods replaces it, so the map that
     * getChapterConfigHashMap returns is the live one.
     */
    private HashMap<String, ComicChapterConfigModel> chapterConfigHashMap = new HashMap<>();

    public String getComicId() {
        return comicId;
    }

    public void setComicId(String comicId) {
        this.comicId = comicId;
    }

    public boolean isAddedToShelf() {
        return addedToShelf;
    }

    public void setAddedToShelf(boolean addedToShelf) {
        this.addedToShelf = addedToShelf;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns the map itself, not a copy, so a put or remove on it changes this config.
     */
    public HashMap<String, ComicChapterConfigModel> getChapterConfigHashMap() {
        return chapterConfigHashMap;
    }

    /**
     * read has no setter here, so its value comes only from the stored JSON, and it is false when
     * missing.
     */
    public static class ComicChapterConfigModel {
        private boolean read;

        public boolean isRead() {
            return read;
        }
    }
}
