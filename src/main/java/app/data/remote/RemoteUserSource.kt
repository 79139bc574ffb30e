package app.data.remote

import api.MongoRestApi
import api.UserApi
import app.model.BaseDataResponseModel
import app.model.BaseResponseModel
import app.model.CategoryItem
import io.reactivex.Single

/**
 * Each call fetches a fresh client through invoke() on the injected API holder, so no client
 * instance is cached in this class.
 */
class RemoteUserSource(private val mongoRestApi: MongoRestApi, private val userApi: UserApi) {
    /**
     * The version argument is passed through unchanged to the profile request.
     */
    fun loadUserProfile(userId: String, version: Int): Single<BaseResponseModel> {
        return userApi.invoke().getUserProfile(userId, version)
    }
    fun loadMongoUserList():Single<BaseDataResponseModel<ArrayList<CategoryItem>>> {
        return mongoRestApi.invoke().getComicCategories()
    }
    fun loadMongoUserPage():Single<BaseDataResponseModel<ArrayList<CategoryItem>>> {
        return mongoRestApi.invoke().getSubCategories1()
    }
    fun loadMongoUserSummary():Single<BaseDataResponseModel<ArrayList<CategoryItem>>> {
        return mongoRestApi.invoke().getSubCategories2()
    }
    fun loadUserList(userId:String):Single<BaseDataResponseModel<ArrayList<CategoryItem>>> {
        return userApi.invoke().getUserPreferenceCategories(userId)
    }
    fun loadUserStatus(userId:String, version: Int):Single<BaseResponseModel> {
        return userApi.invoke().getUserStatus(userId, version)
    }
}
