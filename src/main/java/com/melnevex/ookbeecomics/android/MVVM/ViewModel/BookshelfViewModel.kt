package com.melnevex.ookbeecomics.android.MVVM.ViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.AddToBookshelfBodyModel
import app.model.BaseResponseModel
import io.reactivex.schedulers.Schedulers
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import comic.data.ComicRepository2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

/**
 * Each action has its own LiveData, so the screen can tell which request a loading, error or
 * success state belongs to.
 */
class BookshelfViewModel(private val repo: ComicRepository2) : ViewModel() {
    val notificationResult = MutableLiveData<ResponseData<BaseResponseModel.Data>>()
    val addToBookshelfWithNotificationResult = MutableLiveData<ResponseData<BaseResponseModel.Data>>()
    val addToBookshelfOnlyResult = MutableLiveData<ResponseData<BaseResponseModel.Data>>()

    /**
     * ตั้งค่าแจ้งเตือน
     */
    fun setOnOffBookshelfNotification(
        userId: String,
        comicId: String,
        status: String,
        position: String
    ) {
        // Loading is published before the request starts, so observers see it even if the result
        // arrives quickly.
        notificationResult.value = ResponseData.loading(null, "")
        // Subscriptions go to the app-wide disposables from BaseActivity, not to this ViewModel,
        // so a request can still deliver its result after the screen that started it is gone.
        BaseActivity.appDisposables.add(
            repo.updateStatus(
                userId,
                comicId,
                status
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        notificationResult.value = ResponseData.error(null, it.message)
                    },
                    onSuccess = {
                        notificationResult.value = ResponseData.success(it.data, position)
                    })
        )
    }

    /**
     * Clearing lets the screen drop the last result, so a new observer does not act on an old
     * success again.
     */
    fun resetNotificationResult() {
        notificationResult.value = ResponseData.idle(null, null)
    }

    fun addToBookshelfWithNotification(userId: String, comicId: String, body: AddToBookshelfBodyModel) {
        addToBookshelfWithNotificationResult.value = ResponseData.loading(null, "")
        BaseActivity.appDisposables.add(
            repo.postComment(userId, comicId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        addToBookshelfWithNotificationResult.value = ResponseData.error(null, it.message)
                    },
                    onSuccess = {
                        addToBookshelfWithNotificationResult.value = ResponseData.success(it.data, "")
                    })
        )
    }

    fun addToBookshelfOnly(userId: String, comicId: String) {
        addToBookshelfOnlyResult.value = ResponseData.loading(null, "")
        // Passing false in the body is the only difference from addToBookshelfWithNotification;
        // both send the same request.
        BaseActivity.appDisposables.add(
            repo.postComment(userId, comicId, AddToBookshelfBodyModel(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        addToBookshelfOnlyResult.value = ResponseData.error(null, it.message)
                    },
                    onSuccess = {
                        addToBookshelfOnlyResult.value = ResponseData.success(it.data, "")
                    })
        )
    }
}
