package com.melnevex.ookbeecomics.android.modules.AdsVideo

import android.content.Context
import app.dialog.FadePopupSnackBar
import app.api2.UserApiClient
import app.misc.UserSession
import app.wheel.AdsVideoApi
import com.melnevex.ookbeecomics.android.base.extension.logException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Reports every outcome through onResponse as one of the result codes below plus quota, max quota
 * and points.
 */
class AdsService(
        private val mContext: Context,
        private val onResponse: (response: Int, adsQuota: Int, adsMaxQuota: Int, points: Int) -> Unit
) {

    companion object{
        const val SUCCESS = 0
        const val ALREADY_WATCHED = 1
        const val ERROR = 2
        const val HAS_QUOTA = 3
    }

    private var quota: Int = 0
    private var maxQuota: Int = 0
    val disposables: CompositeDisposable by lazy { CompositeDisposable() }
    private val appCode: String by lazy { "COMICS_102" }
    private val userId: String by lazy { UserSession.instance.getAccountIdString(mContext) }
    private val service: AdsVideoApi by lazy { UserApiClient.instance.createService(AdsVideoApi::class.java, UserSession.instance.getAccessToken2(mContext)) }

    /**
     * With isShowConfirmDialog true and quota available, skips reporting HAS_QUOTA and submits
     * straight away.
     */
    fun loadQuota(isShowConfirmDialog: Boolean) {
        disposables.add(service.getAdsVideo(userId, appCode)
                .doOnError { throwable -> throwable.logException() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    maxQuota = response.data.max_quota
                    quota = response.data.quota
                    // An inactive campaign and zero quota are both reported as ALREADY_WATCHED
                    // with all counts zero.
                    if(response.data.isActive && quota > 0){
                        if(isShowConfirmDialog){
                            loadAd()
                        }else{
                            onResponse.invoke(HAS_QUOTA, quota, maxQuota, 0)
                        }
                    }else{
                        onResponse.invoke(ALREADY_WATCHED, 0, 0, 0)
                    }
                }, {
                    onResponse.invoke(ERROR, 0, 0, 0)
                }))
    }

    fun loadAd() {
        disposables.add(service.submitAdsVideo(userId, appCode)
                .doOnError { throwable -> throwable.logException() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if(response.data.isSuccess){
                        // Quota is decremented locally from the last load rather than reread; for
                        // quota 3 this reports 2. Non-numeric remaining points become 0.
                        onResponse.invoke(SUCCESS, quota - 1, maxQuota, response.data.value?.toIntOrNull()?:0)
                        response.data.itemCollection?.let {
                            FadePopupSnackBar.setFadeData(it)
                        }

                    }else{
                        onResponse.invoke(ALREADY_WATCHED, 0, 0, 0)
                    }
                }, {
                    // Any failure, including ones already logged upstream, is reported as ERROR
                    // with zeroed counts.
                    onResponse.invoke(ERROR, 0, 0, 0)
                }))
    }
}
