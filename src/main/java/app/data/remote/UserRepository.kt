package app.data.remote

import app.model.BaseDataResponseModel
import app.model.BaseResponseModel
import app.model.CategoryItem
import io.reactivex.Single

/**
 * Delegates every call straight to RemoteUserSource with no caching or mapping, so the returned
 * Single is the same one the remote source produced.
 */
class UserRepository(private val remoteSource: RemoteUserSource) {
    fun loadUserProfile(userId: String, version: Int):Single<BaseResponseModel> {
        return remoteSource.loadUserProfile(userId = userId, version = version)
    }
    fun loadMongoUserList():Single<BaseDataResponseModel<ArrayList<CategoryItem>>> {
        return remoteSource.loadMongoUserList()
    }
    fun loadMongoUserPage():Single<BaseDataResponseModel<ArrayList<CategoryItem>>> {
        return remoteSource.loadMongoUserPage()
    }
    fun loadMongoUserSummary():Single<BaseDataResponseModel<ArrayList<CategoryItem>>> {
        return remoteSource.loadMongoUserSummary()
    }
    fun loadUserList(userId:String):Single<BaseDataResponseModel<ArrayList<CategoryItem>>> {
        return remoteSource.loadUserList(userId)
    }
    /**
     * Argument order is userId then version, matching RemoteUserSource.loadUserStatus.
     */
    fun loadUserStatus(userId:String, version: Int):Single<BaseResponseModel> {
        return remoteSource.loadUserStatus(userId, version)
    }
}
