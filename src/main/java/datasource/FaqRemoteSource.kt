/*
 * Thin suspend wrappers over the user api's service that return the raw Retrofit responses,
 * leaving status and body checks to the caller.
 */
package datasource

import api.UserApi
import app.model.FaqPageModel
import app.model2.FaqListModel
import retrofit2.Response

/**
 * FAQ endpoints of the user api. The first path argument of each call is the user id the
 * repository passes in.
 */
class FaqRemoteSource(private val userApi: UserApi) {
    suspend fun fetchFaqList(category: String?): Response<FaqListModel> {
        // A null category is sent as an empty string.
        return userApi.service.getFaqList(category ?: "")
    }

    suspend fun fetchFaqPage(categoryId: String, page: Int): Response<FaqPageModel> {
        return userApi.service.getFaqDetail(categoryId, page)
    }

    // Marks the FAQ entry read.
    suspend fun fetchRemoteFaqPage(categoryId: String, page: Int) = userApi.service.markFaqRead(categoryId, page)
}
