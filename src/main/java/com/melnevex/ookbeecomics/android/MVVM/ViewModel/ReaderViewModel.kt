package com.melnevex.ookbeecomics.android.MVVM.ViewModel

import androidx.lifecycle.MutableLiveData
import app.chapter2.ChapterRepository
import com.google.gson.Gson
import com.melnevex.ookbeecomics.android.OBComicApplication
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import com.melnevex.ookbeecomics.android.utils.EventTracking.SingularTracking
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.model.PageViewBodyModel
import app.model.SubmitHeartsBody
import org.json.JSONObject
import app.misc.AppPreferences
import app.model2.AuthorMessageModel
import app.util.getUserIdOrZero

class ReaderViewModel(private val repo: ChapterRepository) : BaseViewModel() {

    private var authorMessage: AuthorMessageModel.AuthorMessageData? = null
    private val isExpanded = MutableLiveData<Boolean>(false)
    private val pageLimit = MutableLiveData<Double>()

    private val pageViewTotal = MutableLiveData<Double>()
    private var startPeriod = ""
    private var endPeriod = ""

    val pageViewScore: Float by lazy {
        AppPreferences.getPageViewScore(OBComicApplication.appContext)
    }
    val decimalFormat by lazy {
        DecimalFormat("#.##")
    }
    private val countedPages = arrayListOf<Int>()
    private var lastPage = 0
    private var accumulatedView = 0.0
    private val dateFormat = "yyyy-MM-dd'T'HH:mm:ss'.'SSSSSSSSS'Z'"
    private val locale = Locale("th", "TH")
    private val periodMillis = 600000 // 10 minutes
    private var currentPage = 0
    private var lastEventParams = JSONObject()

    private fun createPageViewBody(comicId: String, chapterId: String, pageView: Double): PageViewBodyModel =
            PageViewBodyModel(
                    chapterId,
                    comicId,
                    endPeriod,
                    decimalFormat.format(pageView).toDoubleOrNull() ?: 0.0,
                    startPeriod,
                    getUserIdOrZero(appContext),
                    "COMICS_102",
                    pageView
            )

    fun getPageViewTotal() = pageViewTotal

    fun loadPageView(chapterId: String) =
            AppPreferences.getCurrentPageView(appContext, chapterId)

    // True when the current period starts after the given date; false if either date can't be parsed
    fun isStartAfter(date: String?): Boolean {
        return try {
            // A null parse result counts as "after"; an unparseable startPeriod, including the
            // empty value before resetPeriod runs, throws and returns false.
            SimpleDateFormat(dateFormat, locale).parse(startPeriod)?.after(
                    SimpleDateFormat(dateFormat, locale).parse(date.orEmpty())) ?: true
        } catch (exception: ParseException) {
            false
        }
    }

    fun getExpandedState() = isExpanded

    fun saveCurrentPageView(pageView: PageViewBodyModel?) {
        val jsonConverter = Gson()
        // A null body is stored under an empty chapter key.
        AppPreferences.setCurrentPageView(appContext, pageView?.chapterId.orEmpty(),
                jsonConverter.toJson(pageView))
    }

    fun sendContentView(
        contentId: String?,
        contentTitle: String?,
        contentType: String?,
        authorName: String?,
        genreId: String?,
        chapterId: String?,
        chapterTitle: String?,
        chapterSubTitle: String?
    ) {
        // Send content_view to Singular
        val params = JSONObject().apply {
            put("content_id", contentId.orEmpty())
            put("content_type", contentType.orEmpty())
            put("comic_id", contentId.orEmpty())
            put("title", contentTitle.orEmpty())
            put("main_genre_id", genreId)
            put("main_genre_name", contentType.orEmpty())
            put("comic_author_name", authorName.orEmpty())
            put("chapter_id", chapterId.orEmpty())
            put("chapter_title", chapterTitle.orEmpty())
            put("chapter_sub_title", chapterSubTitle.orEmpty())
        }
        // Kept so trackRate can reuse the last content_view parameters; it stays empty until
        // sendContentView runs.
        lastEventParams = params
        SingularTracking.logEvent("sng_content_view", params)

        // Send content_view by genre id
        val eventName = when (genreId) {
            "9" -> "sng_content_view_action"
            "13" -> "sng_content_view_horror"
            "14" -> "sng_content_view_romance"
            "16" -> "sng_content_view_bl"
            "25" -> "sng_content_view_life"
            "26" -> "sng_content_view_thriller"
            "23" -> "sng_content_view_gl"
            else -> "sng_content_view_other"
        }
        SingularTracking.logEvent(eventName, params)
    }

    fun setCurrentPage(page: Int?) {
        // A null page leaves the current page unchanged.
        page?.run {
            currentPage = this
        }
    }

    fun resetPeriod() {
        lastPage = 0
        accumulatedView = 0.0
        countedPages.clear()
        val now = Date().time
        val c = Calendar.getInstance(locale)
        val s = SimpleDateFormat(dateFormat, locale)

        c.timeInMillis = now
        startPeriod = s.format(c.time)
        // The period spans periodMillis from now; both ends use the same formatter and locale so
        // isStartAfter can parse them back.
        c.timeInMillis = now + periodMillis
        endPeriod = s.format(c.time)
    }

    fun submitLike(userId: String, comicId: String, chapterId: String) {
        trackEvent(
            "popularity",
            "like_popularity_chapter",
            "android - $comicId - $chapterId - $currentPage"
        )

        addDisposable(
            repo.postUserPurchase(userId, SubmitHeartsBody(chapterId, comicId, currentPage))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableCompletableObserver() {
                    override fun onComplete() {
                    }

                    override fun onError(e: Throwable) {
                    }

                })
        )
    }

    fun recordPageView(comicId: String, chapterId: String, pageView: Double, maxPV: Double) {
        // Written as a negated comparison so that NaN as well as zero and negative values return
        // before anything is loaded, posted or saved.
        if (!(pageView > 0.0)) {
            return
        }
        val loaded = loadPageView(chapterId)
        // Once the stored period has reached maxPV, nothing more is sent until a period starting
        // after its stored end has begun.
        if (loaded != null && loaded.totalPageView >= maxPV && !isStartAfter(loaded.endPeriod)) {
            return
        }

        val pageViewBody = resolvePageView(comicId, chapterId, pageView, maxPV, loaded)

        // Added to the activity-wide disposables rather than this view model's, so the post is not
        // cancelled when this view model is cleared.
        BaseActivity.globalDisposables
                .add(repo.postAnalyticsEvent(pageViewBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableCompletableObserver() {
                    override fun onComplete() {
                    }

                    override fun onError(e: Throwable) {
                    }

                }))

        // Saved whether or not the post succeeds, because the post is asynchronous and this line
        // runs straight after subscribing.
        saveCurrentPageView(pageViewBody)
    }

    fun toggleExpanded() {
        // No toggle happens if the value is null; it starts at false.
        isExpanded.value?.run {
            isExpanded.value = !this
        }
    }

    fun trackRate() {
        SingularTracking.logEvent("sng_rate", lastEventParams)
    }

    fun readCurrentPage() = currentPage

    fun updatePage(currentPage: Int) {
        // A page counts only when reading forward and only once per period; lastPage is updated
        // even when nothing is counted, so going back a page then forward again counts no page
        // already in countedPages.
        if (currentPage >= lastPage && !countedPages.contains(currentPage)) {
            // Falls back to 10 until fetchAuthorMessage sets pageLimit. The check comes before the
            // add, so the total can pass the limit by up to one pageViewScore.
            if (accumulatedView < (pageLimit.value ?: 10.0)) {
                countedPages.add(currentPage)
                accumulatedView += pageViewScore
                pageViewTotal.value = accumulatedView
            }
        }
        lastPage = currentPage
    }

    fun fetchAuthorMessage(userId: String, comicId: String, chapterId: String) {
        addDisposable(
            repo.getChapter(userId, comicId, chapterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<AuthorMessageModel>() {
                    override fun onNext(result: AuthorMessageModel) {
                        result.data?.run {
                            this@ReaderViewModel.authorMessage = this
                            pageLimit.value = this.maxPV
                        }
                    }

                    override fun onComplete() {
                    }

                    override fun onError(e: Throwable) {
                    }
                })
        )
    }

    private fun resolvePageView(comicId: String, chapterId: String, pageView: Double, maxPV: Double, loaded: PageViewBodyModel?) : PageViewBodyModel{
        return when (loaded) {
            null -> {
                createPageViewBody(comicId, chapterId, pageView)
            }
            else -> {
                if (isStartAfter(loaded.endPeriod)) {
                    createPageViewBody(comicId, chapterId, pageView)
                } else {
                    accumulatePageView(comicId, chapterId, pageView, maxPV, loaded)
                }
            }
        }
    }

    fun getAuthorMessage() = authorMessage

    fun getPageLimit() = pageLimit

    // Continues the stored period, adding the new page view to its total
    private fun accumulatePageView(comicId: String, chapterId: String, pageView: Double, maxPV: Double, loaded: PageViewBodyModel): PageViewBodyModel {
        // If the new view fits under maxPV it is sent whole; otherwise only what is left up to
        // maxPV. With maxPV 10, a stored total of 8 and a view of 3, the result is 2 and the new
        // total 10.
        val finalPageView = when {
            pageView + loaded.totalPageView <= maxPV -> {
                pageView
            }
            else -> {
                maxPV - loaded.totalPageView
            }
        }
        return PageViewBodyModel(
                chapterId,
                comicId,
                loaded.endPeriod,
                decimalFormat.format(finalPageView).toDoubleOrNull() ?: 0.0,
                loaded.startPeriod,
                getUserIdOrZero(appContext),
                "COMICS_102",
                loaded.totalPageView + finalPageView
        )
    }
}
