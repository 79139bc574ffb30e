package challenge.data

import app.model.BaseResponseModel
import app.model.FortuneWheelModel
import app.model.FortuneWheelResultModel
import app.model.FortuneWheelSubmitBodyModel
import io.reactivex.Observable

/**
 * Passes every call straight to the remote source, adding no caching or mapping; each call starts
 * a new network request.
 */
class ActivityRepository(private val remoteSource: ActivityRemoteSource) {

	fun getChallengeList(userId: String): Observable<FortuneWheelModel> {
		return remoteSource.getChallengeList(userId)
	}

	fun getChallengeStatus(userId: String): Observable<FortuneWheelResultModel> {
		return remoteSource.getChallengeStatus(userId)
	}

	fun postChallenge(userId: String, body: FortuneWheelSubmitBodyModel): Observable<BaseResponseModel> {
		return remoteSource.postChallenge(userId, body)
	}

}
