package com.melnevex.ookbeecomics.android.MVVM.Repositories.FAQ

import app.model.FaqPageModel
import app.model2.FaqListModel
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import datasource.FaqLocalSource
import datasource.FaqRemoteSource
import kotlinx.coroutines.flow.flow

class FaqRepo constructor(
    private val remoteSource: FaqRemoteSource,
    private val localSource: FaqLocalSource
) {

    private fun getLocalFaq(): ResponseData<FaqListModel> {
        val locaData = localSource.getFaqList()
        locaData?.let {
            return ResponseData.success(it, "local source success")
        }
        return ResponseData.empty(null, "no data in local DB")
    }

    /**
     * Always emits twice: first the cached list or an empty result, then the remote outcome, so
     * collectors see local data before the network answers.
     */
    suspend fun fetchFaqList(category: String) = flow {
        emit(getLocalFaq())
        emit(fetchFaqRemoteSource(category))
    }

    /**
     * A successful response with null data is reported as an error carrying the response message.
     */
    private suspend fun fetchFaqRemoteSource(category: String?): ResponseData<FaqListModel> {
        val response = remoteSource.fetchFaqList(category = category)
        when {
            response.isSuccessful -> {
                response.body()?.let {
                    // The cache is overwritten only after a successful fetch with data, so
                    // failures keep the previous local copy.
                    saveFaqLocally(it)
                    return ResponseData.success(it, "remote source success")
                }
            }
        }
        return ResponseData.error(null, response.message())
    }

    suspend fun fetchRemoteFaqPage(categoryId: String, page: Int) = remoteSource.fetchRemoteFaqPage(categoryId = categoryId,page = page)

    /**
     * Unwraps the inner data of the page model; success without data falls through to an error.
     */
    suspend fun fetchFaqPage(categoryId: String, page: Int): ResponseData<FaqPageModel.Data> {
        val response = remoteSource.fetchFaqPage(categoryId = categoryId, page = page)
        when {
            response.isSuccessful -> {
            response.body()?.let {
                return ResponseData.success(it.data, "remote source success")
            }
        }
        }
        return ResponseData.error(null, response.message())
    }

    private fun saveFaqLocally(faq: FaqListModel?) {
        faq?.let {
            localSource.saveFaqList(it)
        }
    }
}
