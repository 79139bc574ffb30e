package app.repository3

import app.api.UserApi
import app.model.BaseResponseModel
import app.model2.ReportTopicsModel
import hp.v_2
import hp.z_2
import java.util.ArrayList

/**
 * Forwards each call unchanged to the UserApi service.
 */
class UserRemoteSource(private val userApi: UserApi) {

    fun getUser(userId: String): hn.g_2<ReportTopicsModel> = userApi.getService().getUser(userId)

    /**
     * Image parts and the extra form parts go through in one call; nothing is checked or changed
     * here.
     */
    fun uploadUserImages(
        userId: String,
        partMap: MutableMap<String, z_2>,
        uploadImages: ArrayList<v_2.c_2>
    ): hn.k_2<BaseResponseModel> =
        userApi.getService().uploadUserImages(userId, partMap, uploadImages)
}
