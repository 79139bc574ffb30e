package app.repository3

import io.reactivex.Single
import io.reactivex.Observable
import api.UserApi
import app.model.BaseResponseModel
import app.model2.ReportTopicsModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.util.ArrayList

/**
 * Forwards each call unchanged to the UserApi service.
 */
class UserRemoteSource(private val userApi: UserApi) {

    fun getUser(userId: String): Observable<ReportTopicsModel> = userApi.getService().getTopics(userId)

    /**
     * Image parts and the extra form parts go through in one call; nothing is checked or changed
     * here.
     */
    fun uploadUserImages(
        userId: String,
        partMap: MutableMap<String, RequestBody>,
        uploadImages: ArrayList<MultipartBody.Part>
    ): Single<BaseResponseModel> =
        userApi.getService().submitReport(userId, partMap, uploadImages)
}
