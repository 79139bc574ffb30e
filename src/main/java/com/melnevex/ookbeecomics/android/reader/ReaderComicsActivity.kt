/*
 * Drives the reader. onCreate reads the chapter id from the intent, fetches comic passes and calls
 * loadChapters, which fetches the list, reverses it in place when IS_REVERSE is set, refreshes the
 * drawer and opens the matching chapter or else the first in reading order. openChapter fetches
 * that chapter's pages and swaps a new ReaderFragment into the container. chapterId and position
 * carry the current chapter between these steps and nextPosition, clickNextIfEnabled and
 * shareChapter. A chapter paid for elsewhere comes back through the static autoPaidChapter, which
 * onResume consumes by reloading the list.
 */
package com.melnevex.ookbeecomics.android.reader

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.drawerlayout.widget.DrawerLayout
import app.misc.AppPreferences
import app.purchase.PurchaseViewModel
import app.util.getAccountKey
import app.util.getUserIdOrZero
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ComicPass.ComicPassViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.service.OBUserAPI
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import com.melnevex.ookbeecomics.android.models.old.version.model.ChapterModel
import com.melnevex.ookbeecomics.android.modules.purchase.dialog.DefaultUnlockDialog
import com.melnevex.ookbeecomics.android.reader.readerChapter.ReaderChapterNavigationDrawerFragment
import com.melnevex.ookbeecomics.android.reader.readerContent.ReaderFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import teltanix.ReaderChapterNavigationDrawerListener
import teltanix.TeltaNix

/**
 * The online reader: loads the comic's chapters, shows the chosen chapter's pages in a
 * ReaderFragment and lists the chapters in the drawer. The intent carries COMIC_ID_KEY,
 * COMIC_SELECTED_CHAPTER_ID_KEY (empty: the first chapter), COMIC_NAME, IS_REVERSE and IS_DELETED.
 */
class ReaderComicsActivity : BaseActivity(), ReaderChapterNavigationDrawerListener {

    /**
     * Becomes true once a chapter's pages have arrived; nothing here sets it back to false.
     */
    var isChapterLoaded = false
        private set

    /**
     * A missing extra reads as an empty string.
     */
    private val comicId by lazy { intent.getStringExtra("COMIC_ID_KEY") ?: "" }
    private val comicName by lazy { intent.getStringExtra("COMIC_NAME") ?: "" }
    private val isReverse by lazy { intent.getBooleanExtra("IS_REVERSE", false) }
    private val isDeleted by lazy { intent.getBooleanExtra("IS_DELETED", false) }
    /**
     * onResume reads null here as the chapter list not being loaded yet, and getChapters then
     * answers with an empty list.
     */
    private var chapterList: ArrayList<ChapterModel>? by ChapterListTypeToken(null)
    /**
     * The chapter that loadChapters should select next; openChapter overwrites it with the chapter
     * it opens.
     */
    private var chapterId = ""
    /**
     * Index in chapterList of the open chapter, in the list's stored order; nextPosition and
     * shareChapter read it.
     */
    private var position = 0
    /**
     * Created at first use, with the account key as its token.
     */
    private val userService: TeltaNix by lazy {
        OBUserAPI.instanceLazy.createServiceWithToken(TeltaNix::class.java, getAccountKey())
    }
    /** The comic passes that the drawer offers for a locked chapter (its shared view model). */
    private val comicPassViewModel: ComicPassViewModel by viewModel()
    private val purchaseViewModel: PurchaseViewModel by viewModel()
    /**
     * Lazy because the fragment exists only after setContentView has inflated the layout.
     */
    private val drawer by lazy {
        supportFragmentManager.findFragmentById(R.id.readerNavigationDrawer) as ReaderChapterNavigationDrawerFragment
    }

    companion object {
        /**
         * Static, so it outlives the activity instance that set it. onResume clears it once used,
         * and onActivityResult clears it on a non-OK purchase result.
         */
        private var autoPaidChapter: ChapterModel? = null

        /** Registers the chapter that the purchase screen unlocks, to be opened when the reader comes back with it bought. */
        fun setAutoPaidComics(chapterModel: ChapterModel) {
            autoPaidChapter = chapterModel
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reader_comics)
        // An empty id matches no chapter, so loadChapters falls back to the first one.
        chapterId = intent.getStringExtra("COMIC_SELECTED_CHAPTER_ID_KEY") ?: ""
        drawer.setupDrawer(R.id.readerNavigationDrawer, findViewById<DrawerLayout>(R.id.readerDrawerLayout))
        findViewById<View>(R.id.btnReaderBack).setOnClickListener { onBackPressed() }
        findViewById<View>(R.id.btnReaderChapters).setOnClickListener { drawer.toggleDrawer() }
        comicPassViewModel.fetchComicPass(getUserIdOrZero(), comicId)
        loadChapters()
    }

    override fun onResume() {
        super.onResume()
        val paid = autoPaidChapter
        // The null check skips the onResume that comes right after onCreate, while loadChapters is
        // already running. The pending chapter is cleared before reloading, so it opens only once.
        if (paid != null && paid.comicId == comicId && chapterList != null) {
            autoPaidChapter = null
            chapterId = paid.id
            loadChapters()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The unlock dialog's purchase screen (request 999): onResume opens the chapter once bought.
        if (requestCode == 999 && resultCode != RESULT_OK) autoPaidChapter = null
    }

    private fun loadChapters() {
        disposables.add(userService.getChapterList(getUserIdOrZero(), comicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { FetchChapterListErrorHandler(it); showUnavailable() }, onSuccess = { response ->
                    val list = response.data.item
                    if (isReverse) list.reverse()
                    chapterList = list
                    drawer.reloadChapters(true)
                    val selected = list.indexOfFirst { it.id == chapterId }
                    when {
                        selected >= 0 -> openChapter(list[selected], selected)
                        list.isNotEmpty() -> {
                            // Reading starts at the list's end when it is reversed. With 10
                            // chapters this opens index 9, and nextPosition then counts down
                            // through 8, 7 and so on.
                            val first = if (isReverse) list.size - 1 else 0
                            openChapter(list[first], first)
                        }
                        else -> showUnavailable()
                    }
                }))
    }

    private fun openChapter(chapter: ChapterModel, chapterPosition: Int) {
        // Set before the pages load, so next and share already act on this chapter even if the
        // page request fails.
        chapterId = chapter.id
        position = chapterPosition
        findViewById<TextView>(R.id.tvReaderTitle).text = chapter.title
        drawer.scrollTo(chapterPosition)
        disposables.add(userService.getPages(getUserIdOrZero(), chapter.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { showUnavailable() }, onSuccess = { response ->
                    val fragment = ReaderFragment.newInstance(response.data.items, comicId, nextPosition() != null, isDeleted)
                    supportFragmentManager.beginTransaction().replace(R.id.readerContainer, fragment).commitAllowingStateLoss()
                    isChapterLoaded = true
                    setResult(RESULT_OK, Intent().putExtra("CHAPTER_POSITION", chapterPosition))
                }))
    }

    private fun showUnavailable() {
        Toast.makeText(this, R.string.reader_chapter_unavailable, Toast.LENGTH_SHORT).show()
    }

    /** The position of the chapter that follows the open one in reading order, or null at the last. */
    private fun nextPosition(): Int? {
        // Reverse order steps down: at position 0, next is -1 and the result is null. Going
        // forward with 5 chapters, position 4 gives 5, which lies outside 0 until 5, so the result
        // is null. With no list the range is empty and the result is null.
        val next = if (isReverse) position - 1 else position + 1
        return if (next in 0 until (chapterList?.size ?: 0)) next else null
    }

    /**
     * Opens the next chapter. A locked one is paid at once when a continue-reading option is set
     * (auto-pay while reading); otherwise the drawer first offers to unlock it.
     */
    fun clickNextIfEnabled() {
        val next = nextPosition() ?: return
        // nextPosition is non-null only when chapterList holds that index.
        val chapter = chapterList!![next]
        if (chapter.locked.isLocked && AppPreferences.getContinueReadingOption(this) != "DISABLE_OPTION") {
            // After a successful payment the list is fetched again with this chapter selected, so
            // it opens with its new lock state.
            DefaultUnlockDialog(this, purchaseViewModel, comicPassViewModel, {}, { paid ->
                if (paid) {
                    chapterId = chapter.id
                    loadChapters()
                }
            }, true).checkCondition(chapter, canPurchase = true, showAutoPaid = true)
        } else drawer.onChapterSelected(chapter, next, chapter.locked.isLocked)
    }

    fun shareChapter() {
        // Nothing is shared before the list arrives.
        val chapter = chapterList?.getOrNull(position) ?: return
        shareComic("http://www.mangashelf.example/manga-and-comics/detail-page/$comicId?lang=th", "$comicName ${chapter.title}")
    }

    /**
     * Returns a new empty list while nothing is loaded.
     */
    override fun getChapters(): List<ChapterModel> = chapterList ?: arrayListOf()

    override fun onChapterSelected(chapterModel: ChapterModel, position: Int, isUnlock: Boolean) {
        if (drawer.isDrawerOpen) drawer.closeDrawer()
        // A chapter unlocked in the drawer's dialog: the chapters are read again, as after the
        // purchase screen, so that buying all no longer counts it; then it opens.
        if (isUnlock) {
            chapterId = chapterModel.id
            loadChapters()
        } else openChapter(chapterModel, position)
    }

    override fun onDrawerOpened() {
    }

    override fun onDrawerClosed() {
    }
}
