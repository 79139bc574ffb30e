package challenge.data

import api.ActivityApi
import app.model.BaseResponseModel
import app.model.FortuneWheelModel
import app.model.FortuneWheelResultModel
import app.model.FortuneWheelSubmitBodyModel
import io.reactivex.Observable

/**
 * Each call asks the API for its activity service again instead of holding one, so whatever that
 * call returns is what the request goes through.
 */
class ActivityRemoteSource(private val activityApi: ActivityApi) {

	fun getChallengeList(userId: String): Observable<FortuneWheelModel> = activityApi.getActivityService().getFortuneWheel(userId)

	fun getChallengeStatus(userId: String): Observable<FortuneWheelResultModel> = activityApi.getActivityService().spinFortuneWheel(userId)

	fun postChallenge(userId: String, body: FortuneWheelSubmitBodyModel): Observable<BaseResponseModel> = activityApi.getActivityService().submitFortuneWheel(userId, body)

}
