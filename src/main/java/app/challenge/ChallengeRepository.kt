package app.challenge

import com.melnevex.ookbeecomics.android.models.Challenges.ChallengeSubmitModel
import io.reactivex.Single
import app.model.BaseResponseModel
import app.model.ChallengeModel
import app.model.ReadingChallengeBodyModel

/**
 * Repository only forwards to ChallengeApiClient, returning its Single results unchanged with no
 * local storage.
 */
class ChallengeRepository(private val remoteSource: ChallengeApiClient) {

    fun fetchChallenges(userId: String): Single<ChallengeModel> {
        return remoteSource.fetchChallenges(userId)
    }

    fun fetchChallengesByType(userId: String, challengeType: String): Single<ChallengeModel> {
        return remoteSource.fetchChallengesByType(userId, challengeType)
    }

    fun submitChallenge(userId: String, body: ChallengeSubmitModel): Single<BaseResponseModel> {
        return remoteSource.submitChallenge(userId, body)
    }

    /**
     * Update takes a ReadingChallengeBodyModel, unlike submit and claim which take a
     * ChallengeSubmitModel.
     */
    fun updateChallenge(userId: String, body: ReadingChallengeBodyModel): Single<BaseResponseModel> {
        return remoteSource.updateChallenge(userId, body)
    }

    fun claimChallenge(userId: String, body: ChallengeSubmitModel): Single<BaseResponseModel> {
        return remoteSource.claimChallenge(userId, body)
    }
}
