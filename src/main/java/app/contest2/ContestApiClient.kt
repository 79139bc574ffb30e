package app.contest2

import api.MongoRestApi
import api.UserApi
import api.LocalDatabase
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.ContestListModel
import io.reactivex.Single
import app.model.BaseResponseModel
import app.model.TempFileInfo
import app.model.UploadIllustrationBody

/**
 * Contest calls are spread over three services: listing uses mongoRestApi, drafts use userApi, and
 * submit and update use writerApi.
 */
class ContestApiClient(
    private val userApi: UserApi,
    private val writerApi: LocalDatabase,
    private val mongoRestApi: MongoRestApi
) {

    /**
     * The only contest call that needs no user id.
     */
    fun fetchContests(): Single<ContestListModel> {
        return mongoRestApi.getService().getContests()
    }

    fun submitContest(userId: String, body: UploadIllustrationBody): Single<BaseResponseModel> {
        return writerApi.service.createIllustration(userId, body)
    }

    /**
     * Drafts go to userApi, not writerApi, even though updates to an illustration go to writerApi.
     */
    fun saveContestDraft(userId: String, body: TempFileInfo): Single<BaseResponseModel> {
        return userApi.getService().generateTempUrl(userId, body)
    }

    fun updateIllustration(userId: String, illustrationId: String, body: TempFileInfo): Single<BaseResponseModel> {
        return writerApi.service.uploadIllustration(userId, illustrationId, body)
    }
}
