package app.repository4

import app.model.BaseResponseModel
import app.model.DonationRegisterStatusModel
import app.model.TempFileInfo
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.DonationRegisterBodyModel
import io.reactivex.Single

/**
 * No caching here. Each call returns the remote Single unchanged, so retries and scheduling are
 * the caller's job.
 */
class DonationRepository(val remoteSource: DonationRemoteSource) {

    fun fetchCoinBalance(userId: String): Single<DonationRegisterStatusModel> {
        return remoteSource.fetchCoinBalance(userId)
    }
    fun submitDonation(userId: String, body: TempFileInfo): Single<BaseResponseModel> {
        return remoteSource.submitDonation(userId, body)
    }
    fun registerDonation(userId: String, body: DonationRegisterBodyModel): Single<BaseResponseModel> {
        return remoteSource.registerDonation(userId, body)
    }
    /**
     * uploadType is forwarded as-is; no check happens at this layer.
     */
    fun uploadDonationFile(userId: String, uploadType: String, body: TempFileInfo): Single<BaseResponseModel> {
        return remoteSource.uploadDonationFile(userId, uploadType, body)
    }
}
