package app.data.store

import comic.download.ChapterDownloadItem
import comic.download.ComicDownloadItem
import comic.download.PageDownloadItem

/**
 * Download records are always scoped by user id, so one user's calls never touch another user's
 * entries.
 */
interface ComicCacheStore {
    fun findComics(userId: String): List<ComicDownloadItem>

    fun findComicsByPage(status: Int, userId: String): List<ComicDownloadItem>

    fun saveComic(comic: ComicDownloadItem)

    fun updateComicState(status: Boolean, comicId: Int, pageId: Int, userId: String)

    /**
     * Both removeComic and deleteComic take the same keys. Callers should check the implementation
     * for which one they need.
     */
    fun removeComic(comicId: Int, userId: String)

    fun deleteComic(comicId: Int, userId: String)

    fun deleteAllComics(userId: String)

    fun findChapters(comicId: Int, status: Boolean, userId: String): List<ChapterDownloadItem>

    fun saveChapters(chapters: ArrayList<ChapterDownloadItem>)

    /**
     * Pages are stored against a chapter and user, together with a completion status.
     */
    fun saveChapterPages(comicTitle: String?, status: Boolean, pages: ArrayList<PageDownloadItem?>, chapId: Int, userId: String)

    fun removeChapter(chapId: Int, userId: String)
}
