package com.melnevex.ookbeecomics.android.models;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * count and nextUrl come from JSON. nextUrl defaults to "" when the payload omits it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ComicBookShelfInfo {

    @JsonProperty int count;
    @JsonProperty ArrayList<BookShelfComicInfo> bookshelf = new ArrayList<>();
    @JsonProperty String nextUrl = "";

    public ComicBookShelfInfo() {
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }

    public void setBookshelf(ArrayList<BookShelfComicInfo> bookshelf) {
        this.bookshelf = bookshelf;
    }

    public ArrayList<BookShelfComicInfo> getBookshelf() {
        return bookshelf;
    }

    public String getNextUrl() {
        return nextUrl;
    }
}
