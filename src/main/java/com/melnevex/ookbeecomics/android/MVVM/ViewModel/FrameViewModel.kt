package com.melnevex.ookbeecomics.android.MVVM.ViewModel

import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.MutableLiveData
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import app.model.BaseResponseModel
import app.model.FrameItem
import frame.FrameRepository
import app.model2.EventFrameModel
import app.model2.SelectedFrameModel
import app.model2.UserFrameModel

class FrameViewModel(private val repo: FrameRepository) : BaseViewModel() {
    val fetchedFrame = MutableLiveData<FrameItem>()
    val selectedFrame = MutableLiveData<FrameItem>()
    val eventFrames = MutableLiveData<ResponseData<ArrayList<FrameItem>>>()
    val userFrames = MutableLiveData<ResponseData<ArrayList<FrameItem>>>()
    val frameInList = MutableLiveData<Boolean>()
    val submitResult = MutableLiveData<ResponseData<BaseResponseModel.Data>>()
    val frameList = MutableLiveData<ArrayList<FrameItem>>()
    val firstFrame = MutableLiveData<FrameItem>()

    /**
     * With firstOnly, only element 0 of a non-empty list is published. An empty or missing list
     * publishes nothing, and errors are ignored.
     */
    fun fetchFrameOfUserList(userId: String, body: ArrayList<Int>, firstOnly: Boolean = false) {
        addDisposable(
            repo.fetchFrames(userId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy({

                }, {
                    // With firstOnly only the first frame is published, otherwise the whole list
                    it.data?.items?.apply {
                        if (isNotEmpty() && !firstOnly) {
                            frameList.setValue(this)
                        } else if (isNotEmpty() && firstOnly) {
                            firstFrame.setValue(this[0])
                        }
                    }
                })
        )
    }

    /**
     * A null item is ignored. Both events are tracked before the selection changes, so the
     * unselect label names the previous frame, or "null" if there was none.
     */
    fun selectFrame(item: FrameItem?) {
        item?.run {
            trackFrameEvent("select_frame", "android - frame - $name")
            trackFrameEvent("unselect_frame", "android - frame - ${selectedFrame.value?.name}")
            selectedFrame.setValue(this)
            updateFrameInList()
        }
    }

    /**
     * This does nothing until both a selection and event-frame data exist. The membership test
     * relies on FrameItem equality.
     */
    fun updateFrameInList() {
        selectedFrame.value?.run {
            eventFrames.value?.data?.let {
                frameInList.setValue(it.contains(this))
            }
        }
    }

    /**
     * With no selection this does nothing. The request is held by the shared composite from
     * BaseActivity, not by this view model's disposables.
     */
    fun submitFrame(userId: String) {
        selectedFrame.value?.run {
            submitResult.setValue(ResponseData.loading(null, ""))
            BaseActivity.appDisposables.add(
                repo.getFrameDetail(userId, this.id.toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy({
                        // A failed request reports the throwable's message, which may be null.
                        submitResult.setValue(ResponseData.error(null, it.message))
                    }, {
                        // A response without data counts as an error, even when the request itself
                        // succeeded.
                        if (it?.data != null) {
                            submitResult.setValue(ResponseData.success(it.data, ""))
                        } else {
                            submitResult.setValue(ResponseData.error(null, ""))
                        }
                    })
            )
        }
    }

    fun trackFrameEvent(action: String, label: String) {
        AnalyticsUtil.getInstance().trackEvent("frame_collection", action, label)
    }

    /**
     * A loading state is set first. A non-empty list becomes success, an empty or missing list
     * becomes empty, and a failure becomes error with the exception message.
     */
    fun fetchEventFrame(userId: String) {
        eventFrames.postValue(ResponseData.loading(null, ""))
        addDisposable(repo.getEventFrame(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<EventFrameModel>() {
                override fun onComplete() {

                }

                override fun onNext(t: EventFrameModel) {
                    // Null items and an empty list both map to the same empty state.
                    t.data?.items?.apply {
                        if (isNotEmpty()) {
                            eventFrames.postValue(ResponseData.success(this, ""))
                        } else {
                            eventFrames.postValue(ResponseData.empty(null, ""))
                        }
                    } ?: run {
                        eventFrames.postValue(ResponseData.empty(null, ""))
                    }
                }

                override fun onError(e: Throwable) {
                    eventFrames.postValue(ResponseData.error(null, e.message))
                }
            }))
    }

    /**
     * This follows the same rules as fetchEventFrame: loading first, then success, empty or error.
     */
    fun fetchUserFrame(userId: String) {
        userFrames.postValue(ResponseData.loading(null, ""))
        this.addDisposable(
            repo.getUserFrame(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<UserFrameModel>() {
                    override fun onNext(t: UserFrameModel) {
                        t.data?.items?.apply {
                            if (isNotEmpty()) {
                                userFrames.postValue(ResponseData.success(this, ""))
                            } else {
                                userFrames.postValue(ResponseData.empty(null, ""))
                            }
                        } ?: run {
                            userFrames.postValue(ResponseData.empty(null, ""))
                        }
                    }

                    override fun onComplete() {

                    }

                    override fun onError(e: Throwable) {
                        userFrames.postValue(ResponseData.error(null, e.message))
                    }
                })

        )
    }

    /**
     * Missing data is replaced by a placeholder frame with zero ids, empty strings and false
     * flags, so observers always get a non-null item. Errors publish nothing and keep the previous
     * value.
     */
    fun fetchSelectedFrame(userId: String) {
        this.addDisposable(
            repo.getSelectedFrame(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<SelectedFrameModel>() {
                    override fun onNext(t: SelectedFrameModel) {
                        fetchedFrame.setValue(
                            t.data ?: FrameItem(
                                0,
                                0,
                                "",
                                0,
                                "",
                                "",
                                false,
                                false
                            )
                        )
                    }

                    override fun onComplete() {

                    }

                    override fun onError(e: Throwable) {

                    }
                })
        )
    }


}
