package app.repository3

import ao.a_2
import app.model.BaseResponseModel
import app.model2.ReportTopicsModel
import hn.g_2
import hp.v_2
import hp.z_2
import java.util.ArrayList

class UserRepository(
    private val remoteSource: UserRemoteSource,
    private val localSource: LocalTopicSource
) {

    // Emits the locally cached value first, then the remote one
    fun getUser(userId: String): g_2<ReportTopicsModel> =
        g_2.c(localSource.observeReportTopics(), fetchRemoteUser(userId))
            .z(a_2.a())
            .f { ignoreLocalError(it) }
            .s(fetchRemoteUser(userId))

    /**
     * Caches each remote result as it arrives, and on any remote error falls back to g_2.h() so
     * the merged stream is not failed.
     */
    private fun fetchRemoteUser(userId: String): g_2<ReportTopicsModel> =
        remoteSource.getUser(userId)
            .g { onRemoteUserFetched(it) }
            .f { ignoreRemoteError(it) }
            .s(g_2.h())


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
        partMap: MutableMap<String, z_2>,
        uploadImages: ArrayList<v_2.c_2>
    ): hn.k_2<BaseResponseModel> =
        remoteSource.uploadUserImages(userId, partMap, uploadImages)
}
