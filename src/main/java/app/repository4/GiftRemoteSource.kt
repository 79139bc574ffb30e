package app.repository4

import api.UserApi
import app.model.BaseResponseModel
import app.model.SendingGiftModel
import app.model2.GiftsModel
import io.reactivex.Observable
import io.reactivex.Single

class GiftRemoteSource(val userApi: UserApi) {

    /**
     * Returns an Observable, unlike submitGift, so it can be concatenated after the cached value.
     */
    fun fetchGiftData(userId: String): Observable<GiftsModel> {
        return userApi.service.getGiftCategories(userId)
    }

    fun submitGift(userId: String, body: SendingGiftModel): Single<BaseResponseModel> {
        return userApi.service.donate(userId, body)
    }
}
