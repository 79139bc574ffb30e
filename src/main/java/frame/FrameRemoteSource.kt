package frame

import api.UserApi
import app.model.BaseResponseModel
import app.model2.EventFrameModel
import app.model2.SelectedFrameModel
import app.model2.UserFrameModel
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Pass-through to userApi.service, with no caching, mapping or error handling.
 */
class FrameRemoteSource(val userApi: UserApi) {
    fun getEventFrame(userId: String): Observable<EventFrameModel>
            = userApi.service.getFrameEvents(userId)

    /**
     * The return type is inferred from the service call; FrameRepository expects
     * Single<BaseDataResponseModel<ArrayList<FrameItem>>>.
     */
    fun fetchFrames(userId: String, body: ArrayList<Int>)
            = userApi.service.getFramesByIds(userId, body)

    fun getSelectedFrame(userId: String): Observable<SelectedFrameModel>
            = userApi.service.getSelectedFrame(userId)

    fun getUserFrame(userId: String): Observable<UserFrameModel>
            = userApi.service.getUserFrames(userId)

    fun getFrameDetail(userId: String, frameId: String): Single<BaseResponseModel>
            = userApi.service.setFrame(userId, frameId)
}
