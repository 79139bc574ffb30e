package com.melnevex.ookbeecomics.android.models;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Request parameters for the blogs section, keyed by the hyphenated JSON names.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ComicLibraryBlogsParameter {
    /**
     * The JSON key is hyphenated, so it is named explicitly.
     */
    @JsonProperty("sort-criteria")
    private ArrayList<ComicKeyValue> sortCriteria = new ArrayList<>();
    @JsonProperty("blog-category")
    private ArrayList<ComicKeyValue> category = new ArrayList<>();

    /**
     * Both lists start empty, so callers never see null unless a setter passes one.
     */
    public ComicLibraryBlogsParameter() {
    }

    public ArrayList<ComicKeyValue> getSortCriteria() {
        return sortCriteria;
    }

    public void setSortCriteria(ArrayList<ComicKeyValue> sortCriteria) {
        this.sortCriteria = sortCriteria;
    }

    public ArrayList<ComicKeyValue> getCategory() {
        return category;
    }

    public void setCategory(ArrayList<ComicKeyValue> category) {
        this.category = category;
    }
}
