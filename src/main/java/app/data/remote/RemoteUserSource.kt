package app.data.remote

import app.data.api.MongoRestApi
import app.data.api.UserApi
import app.model.BaseDataResponseModel
import app.model.BaseResponseModel
import app.model.CategoryItem
import hn.k_2

/**
 * Each call fetches a fresh client through invoke() on the injected API holder, so no client
 * instance is cached in this class.
 */
class RemoteUserSource(private val mongoRestApi: MongoRestApi, private val userApi: UserApi) {
    /**
     * The version argument is passed through unchanged to the profile request.
     */
    fun loadUserProfile(userId: String, version: Int): k_2<BaseResponseModel> {
        return userApi.invoke().getUserProfile(userId, version)
    }
    fun loadMongoUserList():k_2<BaseDataResponseModel<ArrayList<CategoryItem>>> {
        return mongoRestApi.invoke().getMongoUserList()
    }
    fun loadMongoUserPage():k_2<BaseDataResponseModel<ArrayList<CategoryItem>>> {
        return mongoRestApi.invoke().getMongoUserPage()
    }
    fun loadMongoUserSummary():k_2<BaseDataResponseModel<ArrayList<CategoryItem>>> {
        return mongoRestApi.invoke().getMongoUserSummary()
    }
    fun loadUserList(userId:String):k_2<BaseDataResponseModel<ArrayList<CategoryItem>>> {
        return userApi.invoke().getUserList(userId)
    }
    fun loadUserStatus(userId:String, version: Int):k_2<BaseResponseModel> {
        return userApi.invoke().getUserStatus(userId, version)
    }
}
