package app.contest2

import api.MongoRestApi
import api.UserApi
import api.WriterApi
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.ContestListModel
import hn.k_2
import app.model.BaseResponseModel
import app.model.TempFileInfo
import app.model.UploadIllustrationBody

/**
 * Contest calls are spread over three services: listing uses mongoRestApi, drafts use userApi, and
 * submit and update use writerApi.
 */
class ContestApiClient(
    private val userApi: UserApi,
    private val writerApi: WriterApi,
    private val mongoRestApi: MongoRestApi
) {

    /**
     * The only contest call that needs no user id.
     */
    fun fetchContests(): k_2<ContestListModel> {
        return mongoRestApi.getService().getContests()
    }

    fun submitContest(userId: String, body: UploadIllustrationBody): k_2<BaseResponseModel> {
        return writerApi.getService().submitContest(userId, body)
    }

    /**
     * Drafts go to userApi, not writerApi, even though updates to an illustration go to writerApi.
     */
    fun saveContestDraft(userId: String, body: TempFileInfo): k_2<BaseResponseModel> {
        return userApi.getService().saveContestDraft(userId, body)
    }

    fun updateIllustration(userId: String, illustrationId: String, body: TempFileInfo): k_2<BaseResponseModel> {
        return writerApi.getService().updateIllustration(userId, illustrationId, body)
    }
}
