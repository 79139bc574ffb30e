package app.repository3

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.model.BaseResponseModel
import app.model2.ReportTopicsModel
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.util.ArrayList

class UserRepository(
    private val remoteSource: UserRemoteSource,
    private val localSource: LocalTopicSource
) {

    // Emits the locally cached value first, then the remote one
    fun getUser(userId: String): Observable<ReportTopicsModel> =
        Observable.concat(localSource.observeReportTopics(), fetchRemoteUser(userId))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnError { ignoreLocalError(it) }
            .onErrorResumeNext(fetchRemoteUser(userId))

    /**
     * Caches each remote result as it arrives, and on any remote error falls back to Observable.empty() so
     * the merged stream is not failed.
     */
    private fun fetchRemoteUser(userId: String): Observable<ReportTopicsModel> =
        remoteSource.getUser(userId)
            .doOnNext { onRemoteUserFetched(it) }
            .doOnError { ignoreRemoteError(it) }
            .onErrorResumeNext(Observable.empty())


    /**
     * A null user is never written, so a previously cached copy stays in place.
     */
    private fun onRemoteUserFetched(user: ReportTopicsModel?) {
        cacheUser(user)
    }

    /**
     * Deliberately empty: the error is swallowed and the fallback given to s takes over.
     */
    private fun ignoreLocalError(e: Throwable) {}

    private fun ignoreRemoteError(e: Throwable) {}

    private fun cacheUser(user: ReportTopicsModel?) {
        user?.let { localSource.saveReportTopics(it) }
    }

    fun uploadUserImages(
        userId: String,
        partMap: MutableMap<String, RequestBody>,
        uploadImages: ArrayList<MultipartBody.Part>
    ): Single<BaseResponseModel> =
        remoteSource.uploadUserImages(userId, partMap, uploadImages)
}
