package com.melnevex.ookbeecomics.android.MVVM.Repositories.Tutorials

import app.model.BaseResponseModel
import app.model.TutorialMarkReadModel
import app.model.TutorialPageModel
import app.model.TutorialSubmitRewardModel
import app.model2.TutorialListModel
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import retrofit2.Response
import data.store.LocalUserStore
import data.store.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TutorialRepo (
        val remoteSource: UserRepository,
        val localSource: LocalUserStore
) {

    fun readLocalTutorials() : ResponseData<TutorialListModel> {
        return localSource.loadUser()?.run{
            ResponseData.success(this, "local source success")
        }?: ResponseData.empty(message = "no data in local DB")
    }

    suspend fun fetchTutorialsRemoteSource(token: String) : ResponseData<TutorialListModel> {
        val response = remoteSource.fetchProfile(token)
        return if(response.isSuccessful) {
            // A success with no body is turned into an error rather than an empty success.
            response.body()?.let {
                // Only a successful remote fetch with data refreshes the local store, so
                // readLocalTutorials returns the last good response.
                saveTutorialsLocally(it)
                ResponseData.success(it, "remote source success")
            }?: ResponseData.error(message = response.message())
        }else {
            ResponseData.error(message = response.message())
        }
    }

    suspend fun fetchTutorialPage(token: String, tutorialPage: Int): ResponseData<ArrayList<TutorialPageModel>>{
        val response = remoteSource.fetchList(token, tutorialPage)
        return if(response.isSuccessful) {
            response.body()?.let {
                // The page's items may be null while the status is still success.
                ResponseData.success(it.data?.items, "remote source success")
            }?: ResponseData.error(message = response.message())
        }else {
            ResponseData.error(message = response.message())
        }
    }

    suspend fun requestRemoteResource(token: String, markReadModel: TutorialMarkReadModel): Response<BaseResponseModel> {
        return remoteSource.submit(token, markReadModel)
    }

    fun saveTutorialsLocally(users: TutorialListModel?) {
        users?.let {
            localSource.saveUser(it)
        }
    }

    /**
     * Emits the cached copy first, then the remote result, so collectors always get two values;
     * the second may be an error even when the first was a cached success.
     */
    fun fetchTutorials(token: String) : Flow<ResponseData<TutorialListModel>> = flow {
        emit(readLocalTutorials())
        emit(fetchTutorialsRemoteSource(token))
    }

    suspend fun submitTutorialReward(
        token: String,
        tutorialId: Int,
        submitRewardModel: TutorialSubmitRewardModel
    ): ResponseData<BaseResponseModel.Data> {
        val response = remoteSource.updateItem(token, tutorialId, submitRewardModel)
        // Body data is used only when the call succeeded, and a successful call whose body carries
        // no data is reported with the transport message.
        return response.body()?.data?.takeIf { response.isSuccessful }?.let {
            // A delivered body can still report failure through isSucceeded; that case is returned
            // as an error carrying the body and its message.
            if (it.isSucceeded) {
                ResponseData.success(it, "")
            } else {
                ResponseData.error(it, it.message)
            }
        } ?: ResponseData.error(message = response.message())
    }
}
