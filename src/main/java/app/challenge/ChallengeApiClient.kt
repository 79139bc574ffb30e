package app.challenge

import api.ActivityApi
import com.melnevex.ookbeecomics.android.models.Challenges.ChallengeSubmitModel
import hn.k_2
import app.model.BaseResponseModel
import app.model.ChallengeModel
import app.model.ReadingChallengeBody

/**
 * Thin pass-through to the activity service; every call takes the user id first and adds no checks
 * or caching.
 */
class ChallengeApiClient(private val activityApi: ActivityApi) {

    /**
     * A new service is obtained from activityApi on each call rather than held in a field.
     */
    fun fetchChallenges(userId: String): k_2<ChallengeModel> {
        return activityApi.getService().getChallenges(userId)
    }

    /**
     * challengeType is passed through unchanged; any filtering happens on the server.
     */
    fun fetchChallengesByType(userId: String, challengeType: String): k_2<ChallengeModel> {
        return activityApi.getService().getChallengesByType(userId, challengeType)
    }

    fun submitChallenge(userId: String, body: ChallengeSubmitModel): k_2<BaseResponseModel> {
        return activityApi.getService().submitChallenge(userId, body)
    }

    fun updateChallenge(userId: String, body: ReadingChallengeBody): k_2<BaseResponseModel> {
        return activityApi.getService().updateChallenge(userId, body)
    }

    /**
     * Claim uses the same body type as submit, so callers build both from a ChallengeSubmitModel.
     */
    fun claimChallenge(userId: String, body: ChallengeSubmitModel): k_2<BaseResponseModel> {
        return activityApi.getService().claimChallenge(userId, body)
    }
}
