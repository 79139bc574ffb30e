package app.challenge

import com.melnevex.ookbeecomics.android.models.Challenges.ChallengeSubmitModel
import hn.k_2
import app.model.BaseResponseModel
import app.model.ChallengeModel
import app.model.ReadingChallengeBody

/**
 * Repository only forwards to ChallengeApiClient, returning its k_2 results unchanged with no
 * local storage.
 */
class ChallengeRepository(private val remoteSource: ChallengeApiClient) {

    fun fetchChallenges(userId: String): k_2<ChallengeModel> {
        return remoteSource.fetchChallenges(userId)
    }

    fun fetchChallengesByType(userId: String, challengeType: String): k_2<ChallengeModel> {
        return remoteSource.fetchChallengesByType(userId, challengeType)
    }

    fun submitChallenge(userId: String, body: ChallengeSubmitModel): k_2<BaseResponseModel> {
        return remoteSource.submitChallenge(userId, body)
    }

    /**
     * Update takes a ReadingChallengeBody, unlike submit and claim which take a
     * ChallengeSubmitModel.
     */
    fun updateChallenge(userId: String, body: ReadingChallengeBody): k_2<BaseResponseModel> {
        return remoteSource.updateChallenge(userId, body)
    }

    fun claimChallenge(userId: String, body: ChallengeSubmitModel): k_2<BaseResponseModel> {
        return remoteSource.claimChallenge(userId, body)
    }
}
