package app.repository4

import api.CoinApi
import api.UserApi
import app.model.BaseResponseModel
import app.model.DonationRegisterStatusModel
import app.model.TempFileInfo
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.DonationRegisterBodyModel
import io.reactivex.Single

/**
 * Calls are split across two APIs. Balance, registration and file upload use coinApi; only
 * submitDonation uses userApi.
 */
class DonationRemoteSource(val userApi: UserApi, val coinApi: CoinApi) {

    fun fetchCoinBalance(userId: String): Single<DonationRegisterStatusModel> {
        return coinApi.service.getDonationRegister(userId)
    }
    /**
     * submitDonation and uploadDonationFile both take TempFileInfo but go to different APIs.
     */
    fun submitDonation(userId: String, body: TempFileInfo): Single<BaseResponseModel> {
        return userApi.service.generateTempUrl(userId, body)
    }
    fun registerDonation(userId: String, body: DonationRegisterBodyModel): Single<BaseResponseModel> {
        return coinApi.service.registerDonation(userId, body)
    }
    fun uploadDonationFile(userId: String, uploadType: String, body: TempFileInfo): Single<BaseResponseModel> {
        return coinApi.service.registerUpload(userId, uploadType, body)
    }
}
