package com.melnevex.ookbeecomics.android.MVVM.ViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.model.BaseResponseModel
import app.model.FortuneWheelModel
import app.model.FortuneWheelResultModel
import app.model.FortuneWheelSubmitBodyModel
import app.dialog.FadePopupSnackBar
import androidx.lifecycle.MutableLiveData
import app.util.getDrawableOrNull
import app.util.getUserIdOrZero
import app.util.isActivityActive
import android.content.Context
import android.os.CountDownTimer
import android.widget.ImageView
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.R
import challenge.data.ActivityRepository
import io.reactivex.rxkotlin.subscribeBy

class FortuneWheelViewModel(private val repo: ActivityRepository) : BaseViewModel() {

    val wheelState = MutableLiveData<FortuneWheelModel.Data.Themes>()
    val slotItems = MutableLiveData<ArrayList<FortuneWheelModel.Data.Slot>>()
    private var wheelResult: FortuneWheelResultModel.Data? = null
    private lateinit var countDownTimer: CountDownTimer

    val spinMessage = MutableLiveData<String>()
    val spinCount = MutableLiveData<String>()
    val canSpin = MutableLiveData<Boolean>()
    val submitResult = MutableLiveData<ResponseData<BaseResponseModel.Data>>()

    fun fetchFortuneWheelDetail(context: Context) {
        addDisposable(repo.getChallengeList(context.getUserIdOrZero())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                showSpinTomorrow(context)
            }, onNext = {
                val data = it?.data
                if (data != null) {
                    applyWheelState(data, context)
                } else {
                    // A response with no data is treated like an error, and spinning is disabled.
                    showSpinTomorrow(context)
                }
            }))
    }

    fun fetchFortuneWheelResult(userId: String) {
        // The old result is cleared before the request. Until the new one arrives, startSpin and
        // submit do nothing, so they never use a stale transaction.
        wheelResult = null
        addDisposable(repo.getChallengeStatus(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                wheelResult = null
            }, onNext = {
                val data = it?.data
                if (data != null) {
                    wheelResult = data
                } else {
                    wheelResult = null
                }
            }))
    }

    fun applyWheelState(wheelData: FortuneWheelModel.Data, context: Context?) {
        // With a null context nothing is posted, not even the themes or slots.
        if (context != null) {
            wheelState.postValue(wheelData.themes)
            slotItems.postValue(wheelData.slots)
            spinCount.postValue("x" + wheelData.quota)

            // Spinning needs an active wheel and a quota above zero. With quota 2 and maxQuota 3,
            // the message ends in " (2/3)".
            if (wheelData.isActive && wheelData.quota > 0) {
                canSpin.postValue(true)
                spinMessage.postValue(context.getString(R.string.spin_a_wheel) + " (${wheelData.quota}/${wheelData.maxQuota})")
            } else {
                showSpinTomorrow(context)
            }
        }
    }

    private fun postSubmitResult(data: BaseResponseModel.Data) {
        submitResult.postValue(ResponseData.success(data, data.message))
        val itemCollection = data.itemCollection
        // The item collection is updated only when the response carries one.
        if (itemCollection != null) {
            FadePopupSnackBar.setFadeData(itemCollection)
        }
    }

    /**
     * With no result yet, this returns null and starts a fetch, so a later call can find the slot.
     */
    fun findCurrentSlot(context: Context): FortuneWheelResultModel.Data.Slot? {
        val slot = wheelResult?.slot
        if (slot != null) {
            return slot
        } else {
            fetchFortuneWheelResult(context.getUserIdOrZero())
            return null
        }
    }

    // load the active frame image into the given slot
    fun loadActiveFrame(context: Context, activeImage: ImageView) {
        if (context.isActivityActive()) {
            Glide.with(context)
                .load(R.drawable.slot_active_frame)
                .centerCrop()
                .into(activeImage)
        }
    }

    // load the inactive frame image into the given slot with a 300 ms transition
    fun loadInactiveFrame(context: Context, inactiveImage: ImageView) {
        if (context.isActivityActive()) {
            Glide.with(context)
                .load(R.drawable.slot_inactive_frame)
                .listener(FrameLoadListener())
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .into(inactiveImage)
        }
    }

    fun startSpin(context: Context, frameList: ArrayList<ImageView>) {
        // The spin starts only once a result has been fetched. With no result, nothing animates
        // and nothing is submitted.
        val tmpSlot = wheelResult
        if (tmpSlot != null) {
            var position = 0
            val lastPosition = frameList.size - 1
            var moveCount = 0
            // five full rounds plus the index of the winning slot
            val countMax = frameList.size * 5 + (tmpSlot.slot?.indexNo ?: tmpSlot.indexNo)

            var normalCount = 0

            // Ticks come every 50 ms over a 100 s budget, but a spin ends long before that. In the
            // first 2 s the highlight moves on every tick. Until 3 s it moves on every 2nd tick,
            // until 3.5 s on every 3rd, and after that on every 4th. This is what makes the wheel
            // slow down.
            countDownTimer = object : CountDownTimer(100000, 50) {

                override fun onTick(millisUntilFinished: Long) {
                    if (millisUntilFinished > 98000) {
                        showSlotFrame(context, frameList, position, lastPosition)
                        moveCount += 1
                        position += 1
                    } else if (millisUntilFinished > 97000) {
                        if (normalCount == 1) {
                            showSlotFrame(context, frameList, position, lastPosition)
                            moveCount += 1
                            position += 1
                            normalCount = 0
                        } else {
                            normalCount += 1
                        }
                    } else if (millisUntilFinished > 96500) {
                        if (normalCount == 2) {
                            showSlotFrame(context, frameList, position, lastPosition)
                            moveCount += 1
                            position += 1
                            normalCount = 0
                        } else {
                            normalCount += 1
                        }
                    } else {
                        if (normalCount == 3) {
                            showSlotFrame(context, frameList, position, lastPosition)
                            moveCount += 1
                            position += 1
                            normalCount = 0
                        } else {
                            normalCount += 1
                        }
                    }

                    if (position > lastPosition) {
                        position = 0
                    }

                    // The spin stops after countMax + 1 moves. Each move lights up `position` and
                    // then advances it, so the last lit frame is countMax mod frameList.size. For
                    // example, with 8 frames and index 3, countMax is 43. The spin stops after 44
                    // moves, on frame 43 mod 8 = 3, the winning slot.
                    if (moveCount > countMax) {
                        onFinish()
                    }
                }

                override fun onFinish() {
                    trackEvent("wheel-of-fortune-option", "finish-sprint", "android")
                    submitFortuneWheelResult(context)
                    // onFinish may run from inside onTick, so cancel stops the ticks that would
                    // follow. Without it, the highlight keeps moving and the result is submitted
                    // again.
                    cancel()
                }

            }.start()
        }
    }

    private fun showSlotFrame(context: Context, frameList: ArrayList<ImageView>, slotIndex: Int, lastIndex: Int) {
        frameList[slotIndex].setImageDrawable(context.getDrawableOrNull(R.drawable.slot_active_frame))
        loadActiveFrame(context, frameList[slotIndex])

        // The frame lit before slot 0 is the last frame, so the wheel wraps around to it.
        if (slotIndex == 0) {
            loadInactiveFrame(context, frameList[lastIndex])
        } else {
            loadInactiveFrame(context, frameList[slotIndex - 1])
        }
    }

    fun refreshWheel(context: Context) {
        // The last submit state is reset first, so observers do not see an old success or error
        // again after the refresh.
        submitResult.postValue(ResponseData.idle(null, ""))
        fetchFortuneWheelDetail(context)
        fetchFortuneWheelResult(context.getUserIdOrZero())
    }

    fun submitFortuneWheelResult(context: Context) {
        val wheelResultData = wheelResult
        if (wheelResultData != null) {
            submitResult.postValue(ResponseData.loading(null, ""))
            addDisposable(repo.postChallenge(
                context.getUserIdOrZero(),
                FortuneWheelSubmitBodyModel(
                    wheelResultData.transactionId
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    submitResult.postValue(ResponseData.error(null, context.getString(R.string.sorry)))
                }, onNext = {
                    val data = it?.data
                    if (data != null) {
                        // A response can arrive but still be refused. Only a succeeded one updates
                        // the item collection, and a refused one shows its own message.
                        if (data.isSucceeded)
                            postSubmitResult(data)
                        else
                            submitResult.postValue(ResponseData.error(null, data.message))
                    } else {
                        submitResult.postValue(ResponseData.error(null, context.getString(R.string.sorry)))
                    }
                }))
        }
    }

    private fun showSpinTomorrow(context: Context?) {
        if (context != null) {
            canSpin.postValue(false)
            spinMessage.postValue(context.getString(R.string.wheel_spin_tomorrow))
        }
    }

    public override fun onCleared() {
        super.onCleared()

        // The timer is only created by startSpin, so it may never have been set here.
        if (this::countDownTimer.isInitialized) {
            countDownTimer.cancel()
        }
    }

    class FrameLoadListener : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false leaves failures to the normal error handling.
            return false
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            // Returning true means this listener sets the drawable itself. It fades in over 300
            // ms, but only when the image is not the first resource.
            if (resource != null && target != null) {
                target.onResourceReady(resource, DrawableCrossFadeTransition(300, !isFirstResource))
            }
            return true
        }
    }
}
