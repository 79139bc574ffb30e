package frame

import api.UserApi
import app.model.BaseResponseModel
import app.model2.EventFrameModel
import app.model2.SelectedFrameModel
import app.model2.UserFrameModel
import hn.g_2
import hn.k_2

/**
 * Pass-through to userApi.service, with no caching, mapping or error handling.
 */
class FrameRemoteSource(val userApi: UserApi) {
    fun getEventFrame(userId: String): g_2<EventFrameModel>
            = userApi.service.getEventFrame(userId)

    /**
     * The return type is inferred from the service call; FrameRepository expects
     * k_2<BaseDataResponseModel<ArrayList<FrameItem>>>.
     */
    fun fetchFrames(userId: String, body: ArrayList<Int>)
            = userApi.service.fetchFrames(userId, body)

    fun getSelectedFrame(userId: String): g_2<SelectedFrameModel>
            = userApi.service.getSelectedFrame(userId)

    fun getUserFrame(userId: String): g_2<UserFrameModel>
            = userApi.service.getUserFrame(userId)

    fun getFrameDetail(userId: String, frameId: String): k_2<BaseResponseModel>
            = userApi.service.getFrameDetail(userId, frameId)
}
