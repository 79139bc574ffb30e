package app.contest2

import com.melnevex.ookbeecomics.android.MVVM.Database.Models.ContestListModel
import io.reactivex.Single
import app.model.BaseResponseModel
import app.model.TempFileInfo
import app.model.UploadIllustrationBody

/**
 * Forwards each call to ContestApiClient with the same arguments and return types.
 */
class ContestRepository(private val remoteSource: ContestApiClient) {

    fun fetchContests(): Single<ContestListModel> {
        return remoteSource.fetchContests()
    }

    fun submitContest(userId: String, body: UploadIllustrationBody): Single<BaseResponseModel> {
        return remoteSource.submitContest(userId, body)
    }

    /**
     * The draft body is a TempFileInfo, the same type updateIllustration sends.
     */
    fun saveContestDraft(userId: String, body: TempFileInfo): Single<BaseResponseModel> {
        return remoteSource.saveContestDraft(userId, body)
    }

    fun updateIllustration(userId: String, illustrationId: String, body: TempFileInfo): Single<BaseResponseModel> {
        return remoteSource.updateIllustration(userId, illustrationId, body)
    }
}
