package com.melnevex.ookbeecomics.android.MVVM.ViewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.utils.AppConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.model.BannerItem
import repository.UserDataRepository
import app.model2.SplashScreenModel
import app.util.getCurrentUserId

class SplashScreenViewModel(private val repo: UserDataRepository) : BaseViewModel() {

    private val splashScreenData = MutableLiveData<ResponseData<SplashScreenModel.SplashScreenData>>()
    private val bottomBanner = MutableLiveData<BannerItem>()

    fun fetchExploreBottomBanner(context: Context) {
        // Fetches only while no banner is held; call clearBottomBanner to force a reload.
        if (bottomBanner.value == null) {
            addDisposable(repo.fetchUser(getCurrentUserId(context), AppConfig.getAppCode())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                            onError = {
                                bottomBanner.postValue(null)
                            },
                            onSuccess = {
                                it?.data?.let { banner ->
                                    bottomBanner.postValue(banner)
                                }
                            }
                    )
            )
        }
    }

    fun clearBottomBanner() {
        bottomBanner.value = null
    }

    fun getBottomBanner() = bottomBanner

    fun fetchSplashScreen(context: Context) {
        // Observers see loading first, then exactly one of error, success or empty.
        splashScreenData.postValue(ResponseData.loading(null, ""))
        addDisposable(repo.fetchUserStats(getCurrentUserId(context), AppConfig.getAppCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            splashScreenData.postValue(ResponseData.error(null, it.message))
                        },
                        onSuccess = {
                            it.data?.let { banner ->
                                splashScreenData.postValue(ResponseData.success(banner, ""))
                            } ?: splashScreenData.postValue(ResponseData.empty(null, ""))
                        }
                )
        )
    }

    fun getSplashScreenData() = splashScreenData
}
