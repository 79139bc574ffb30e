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
     * The version argument (the category id) is passed through unchanged to the preference request.
     */
    fun loadUserProfile(userId: String, version: Int): Single<BaseResponseModel> {
        return userApi.invoke().deleteUserPreference(userId, version)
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
        return userApi.invoke().setUserPreference(userId, version)
    }
}
