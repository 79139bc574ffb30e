package app.repository

import api.MongoRestApi
import api.UserApi
import com.melnevex.ookbeecomics.android.models.TorneDexComics.TorneDexBodyModel

/**
 * Pure pass-through to the two services. Paging, caching and error handling are left to the
 * caller.
 */
class RemoteDataSource(val mongoRestApi : MongoRestApi, val userApi: UserApi) {

    /**
     * start and length are forwarded unchanged as the paging window.
     */
    fun fetchBaseExplore(appCode: String, start: Int, length: Int) =
        mongoRestApi.getRestService().getMatureHome(appCode, start, length)

    suspend fun fetchExploreMenuResponse() = mongoRestApi.getRestService().getExploreMenu01()

    fun fetchExploreMenu() = mongoRestApi.getRestService().getExploreMenu()
    /**
     * userId is sent as given, so callers must supply a real user id.
     */
    fun fetchRecentlyRead(userId: String) = userApi.getUserService().getComicHistory(userId)
    fun fetchTorneDex(userId: String, appCode: String, body: TorneDexBodyModel) = userApi.getUserService().torneDexComic(userId, appCode, body)
    fun fetchAddOnIllustrations(userId: String) = mongoRestApi.getRestService().getUserIllustrationOwnership(userId)
}
