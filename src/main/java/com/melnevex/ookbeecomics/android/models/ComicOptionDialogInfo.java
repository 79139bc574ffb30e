package com.melnevex.ookbeecomics.android.models;

import java.util.List;

/**
 * Read-only data shown in a comic option dialog.
 */
public interface ComicOptionDialogInfo {
    String getTitle();

    String getDetail();

    String getAuthor();

    List<String> getGenres();

    String getImageCoverUrl();

    String getReadUrl();

    String getDetailPageUrl();

    String getAddToBookshelfUrl();
}
