package app.challenge

import api.ActivityApi
import com.melnevex.ookbeecomics.android.models.Challenges.ChallengeSubmitModel
import io.reactivex.Single
import app.model.BaseResponseModel
import app.model.ChallengeModel
import app.model.ReadingChallengeBodyModel

/**
 * Thin pass-through to the activity service; every call takes the user id first and adds no checks
 * or caching.
 */
class ChallengeApiClient(private val activityApi: ActivityApi) {

    /**
     * A new service is obtained from activityApi on each call rather than held in a field.
     */
    fun fetchChallenges(userId: String): Single<ChallengeModel> {
        return activityApi.getService().getChallenge(userId)
    }

    /**
     * challengeType is passed through unchanged; any filtering happens on the server.
     */
    fun fetchChallengesByType(userId: String, challengeType: String): Single<ChallengeModel> {
        return activityApi.getService().getRedeemableChallenges(userId, challengeType)
    }

    fun submitChallenge(userId: String, body: ChallengeSubmitModel): Single<BaseResponseModel> {
        return activityApi.getService().claimSocialChallenge(userId, body)
    }

    fun updateChallenge(userId: String, body: ReadingChallengeBodyModel): Single<BaseResponseModel> {
        return activityApi.getService().claimReadingChallenge(userId, body)
    }

    /**
     * Claim uses the same body type as submit, so callers build both from a ChallengeSubmitModel.
     */
    fun claimChallenge(userId: String, body: ChallengeSubmitModel): Single<BaseResponseModel> {
        return activityApi.getService().claimChallenge(userId, body)
    }
}
