package app.chapter2

import io.reactivex.schedulers.Schedulers
import android.util.Log
import app.model.PageViewBodyModel
import app.model.SubmitHeartsBody
import app.model2.AuthorMessageModel
import io.reactivex.Completable
import io.reactivex.Observable

class ChapterRepository(
    private val remoteSource: ChapterRemoteSource,
    private val localSource: ChapterLocalSource
) {

    /**
     * Local and remote chapters are combined in order, so a cached copy can be emitted before the
     * network one.
     */
    fun getChapter(userId: String, comicId: String, chapterId: String): Observable<AuthorMessageModel> {
        return Observable.concat(
            localSource.getLocalChapter(chapterId),
            fetchRemoteChapter(userId, comicId, chapterId)
        )
            .observeOn(Schedulers.io())
            .doOnError {
                // After a local failure the chain falls back to a fresh remote fetch, so remote
                // can be requested twice.
                logLocalError(it)
            }
            .onErrorResumeNext(fetchRemoteChapter(userId, comicId, chapterId))
    }

    fun postUserPurchase(userId: String, body: SubmitHeartsBody): Completable {
        return remoteSource.postUserPurchase(userId, body)
    }

    fun postAnalyticsEvent(body: PageViewBodyModel): Completable {
        return remoteSource.postAnalyticsEvent(body)
    }

    private fun fetchRemoteChapter(
        userId: String,
        comicId: String,
        chapterId: String
    ): Observable<AuthorMessageModel> {
        // A successful remote result is cached before being passed on; a remote failure is logged
        // and replaced by Observable.empty().
        return remoteSource.fetchRemoteChapter(userId, comicId, chapterId)
            .doOnNext { onRemoteChapterLoaded(this, it, chapterId) }
            .doOnError {
                logRemoteError(it)
            }
            .onErrorResumeNext(Observable.empty())
    }

    /**
     * The chapterId is written onto the model before saving, so the cache can be found by
     * chapterId later.
     */
    private fun cacheChapter(data: AuthorMessageModel?, chapterId: String) {
        data?.let {
            // This mutates the same object that callers receive.
            it.chapterId = chapterId
            localSource.saveChapter(it)
        }
    }

    companion object {

        private fun onRemoteChapterLoaded(repository: ChapterRepository, data: AuthorMessageModel?, chapterId: String) {
            repository.cacheChapter(data, chapterId)
        }

        private fun logRemoteError(error: Throwable) {
            Log.d("LOG_TAG", "author message: remote source error - ${error.message}")
        }

        private fun logLocalError(error: Throwable) {
            Log.d("LOG_TAG", "author message : local source error - ${error.message}")
        }
    }
}
