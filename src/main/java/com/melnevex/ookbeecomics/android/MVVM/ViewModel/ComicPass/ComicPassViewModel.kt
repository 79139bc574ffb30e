package com.melnevex.ookbeecomics.android.MVVM.ViewModel.ComicPass

import io.reactivex.schedulers.Schedulers
import android.content.Context
import android.text.format.DateUtils
import androidx.lifecycle.MutableLiveData
import app.model.BaseResponseModel
import app.model.ComicPassBodyModel
import app.model.ComicPassModel
import app.misc.AppPreferences
import app.purchase.PurchaseViewModel
import app.remote.user.UserRemoteSource
import app.util.getUserIdOrZero
import app.util.isContextAlive
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BaseViewModel
import com.melnevex.ookbeecomics.android.models.old.version.model.ChapterModel
import com.melnevex.ookbeecomics.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import unlock.ChapterUnlocker

class ComicPassViewModel(private val repo: UserRemoteSource) : BaseViewModel() {
    private val freePassType = 1

    val comicPass = MutableLiveData<ComicPassModel.Data?>()
    val passSubmitResult = MutableLiveData<ResponseData<BaseResponseModel.Data?>>()
    val rentSubmitResult = MutableLiveData<ResponseData<BaseResponseModel.Data?>>()

    fun unlockChapterWithPass(purchaseViewModel: PurchaseViewModel, chapter: ChapterModel, comicPass: ComicPassModel.Data.ComicPass) {
        val permType: String
        val sensorLabel: String

        // Pass type 1 is the free pass and uses the purchase's permType. Every other value is
        // treated as a rent pass and uses rentType.
        if (comicPass.passType == freePassType) {
            permType = purchaseViewModel.permType
            sensorLabel = "unlock_by_free_pass"
        } else {
            permType = purchaseViewModel.rentType
            sensorLabel = "unlock_by_rent_pass"
        }

        trackEvent("comics_pass", sensorLabel, "android" + " - " + chapter.title + " - " + comicPass.comicPassId)

        // The pass is set on purchaseViewModel only after startPurchase has been called.
        purchaseViewModel.startPurchase(0, permType, purchaseViewModel.comicPassType, false, false, 1)
        purchaseViewModel.setComicPass(comicPass)
    }

    fun checkComicPassAvailable(context: Context?, purchaseViewModel: PurchaseViewModel, chapter: ChapterModel, isRent: Boolean, onCancel: () -> Unit): Boolean {
        // Returns false without calling showUnlockOptions when the context is not alive. This
        // keeps the context!! used later in the callback from being reached with a null context.
        if (!isContextAlive(context)) return false

        val disableTime = AppPreferences.getDisableComicPassTime(context, chapter.comicId)
        // If the stored disable time for this comic falls on today, the pass offer is suppressed
        // for the rest of the day.
        if (DateUtils.isToday(disableTime)) return false

        // While comicPass has never loaded or its fetch failed (value null), no options are shown
        // and the result is false.
        comicPass.value?.let {
            val noFreePasses = it.freePasses.isNullOrEmpty()
            val noRentPasses = it.rentPasses.isNullOrEmpty()

            // Both lists are treated as empty when null, so the offer needs at least one free or
            // rent pass.
            if(noFreePasses && noRentPasses){
                val sensorDetail = "android" + " - " + chapter.comicId + " - " + chapter.comicTitle
                trackEvent("comics_pass", "noPass", sensorDetail)
                return false

            }else{
                ChapterUnlocker.showUnlockOptions(context, it, chapter, onCancel) { comicPass ->
                    submitComicPass(context!!, context.getUserIdOrZero(), chapter.comicId, chapter.id,
                            comicPass, isRent, purchaseViewModel, chapter)
                }

                // True means the unlock options dialog was shown. The submit happens later, only
                // through its callback.
                return true
            }

        }

        return false
    }

    fun fetchComicPass(userId: String, comicId: String) {
        val disposable = repo.getUserComic(userId, comicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            comicPass.postValue(null)
                        },
                        onSuccess = {
                            comicPass.postValue(it.data)
                        }
                )

        addDisposable(disposable)
    }

    /**
     * Routes the result to the LiveData that matches the flow, so pass and rent observers never
     * see each other's results.
     */
    private fun postSubmitResult(data: ResponseData<BaseResponseModel.Data?>?, isRent: Boolean) {
        if (isRent) rentSubmitResult.postValue(data)
        else passSubmitResult.postValue(data)
    }

    /**
     * After the submit request finishes, whether it succeeded or failed, fetchComicPass runs
     * again, so comicPass reflects the server's remaining passes. On success the chapter is also
     * unlocked.
     */
    fun submitComicPass(context: Context, userId: String, comicId: String, chapterId: String, comicPass: ComicPassModel.Data.ComicPass, isRent: Boolean,
                                purchaseViewModel: PurchaseViewModel, chapter: ChapterModel) {
        // Only the pass flow gets a loading state; the rent flow's first update on
        // rentSubmitResult is the result itself.
        if (!isRent) passSubmitResult.postValue(ResponseData.loading(null, ""))

        val disposable = repo.updateUserComic(userId, comicId, ComicPassBodyModel(chapterId, comicPass.comicPassId.toString(), comicPass.passType.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            postSubmitResult(ResponseData.error(null, context.getString(R.string.sorry)), isRent)
                        },
                        onSuccess = { res ->
                            res?.data?.let {
                                if (it.isSuccess) {
                                    postSubmitResult(ResponseData.success(it, it.message), isRent)
                                    // The submit result is posted before the unlock starts. A
                                    // success that carries no data falls through to the generic
                                    // sorry error.
                                    unlockChapterWithPass(purchaseViewModel, chapter, comicPass)
                                } else {
                                    postSubmitResult(ResponseData.error(null, it.message), isRent)
                                }
                            } ?: run {
                                postSubmitResult(ResponseData.error(null, context.getString(R.string.sorry)), isRent)
                            }

                            fetchComicPass(userId, comicId)
                        }
                )

        addDisposable(disposable)
    }
}
