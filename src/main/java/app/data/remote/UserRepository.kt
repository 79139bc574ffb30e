package app.data.remote

import app.model.BaseDataResponseModel
import app.model.BaseResponseModel
import app.model.CategoryItem
import hn.k_2

/**
 * Delegates every call straight to RemoteUserSource with no caching or mapping, so the returned
 * k_2 is the same one the remote source produced.
 */
class UserRepository(private val remoteSource: RemoteUserSource) {
    fun loadUserProfile(userId: String, version: Int):k_2<BaseResponseModel> {
        return remoteSource.loadUserProfile(userId = userId, version = version)
    }
    fun loadMongoUserList():k_2<BaseDataResponseModel<ArrayList<CategoryItem>>> {
        return remoteSource.loadMongoUserList()
    }
    fun loadMongoUserPage():k_2<BaseDataResponseModel<ArrayList<CategoryItem>>> {
        return remoteSource.loadMongoUserPage()
    }
    fun loadMongoUserSummary():k_2<BaseDataResponseModel<ArrayList<CategoryItem>>> {
        return remoteSource.loadMongoUserSummary()
    }
    fun loadUserList(userId:String):k_2<BaseDataResponseModel<ArrayList<CategoryItem>>> {
        return remoteSource.loadUserList(userId)
    }
    /**
     * Argument order is userId then version, matching RemoteUserSource.loadUserStatus.
     */
    fun loadUserStatus(userId:String, version: Int):k_2<BaseResponseModel> {
        return remoteSource.loadUserStatus(userId, version)
    }
}
