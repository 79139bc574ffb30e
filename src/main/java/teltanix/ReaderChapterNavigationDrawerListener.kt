/*
 * A host screen implements all four methods. The selection callback passes the chapter with its
 * position and an isUnlock flag. Two hooks report the drawer opening and closing.
 */
package teltanix

import com.melnevex.ookbeecomics.android.models.old.version.model.ChapterModel

/**
 * What the reader's chapter drawer asks of the screen that hosts it: the chapters to list, and the
 * chapter chosen in it.
 */
interface ReaderChapterNavigationDrawerListener {
    fun getChapters(): List<ChapterModel>

    fun onChapterSelected(chapterModel: ChapterModel, position: Int, isUnlock: Boolean)

    fun onDrawerOpened()

    fun onDrawerClosed()
}
