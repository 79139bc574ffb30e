package app.purchase

import activity.ActivityRepository
import android.content.Context
import android.text.format.DateUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.misc.AppPreferences
import app.model.ActivityItem
import app.model2.ItemListModel
import app.model2.ItemListResponse
import app.model2.ResponseWrapper
import app.util.buildLargeUrl
import app.util.getCurrentUserId
import app.ui.views.SliderView
import com.daimajia.slider.library.Indicators.PagerIndicator
import com.daimajia.slider.library.SliderTypes.BaseSliderView
import com.daimajia.slider.library.Transformers.BaseTransformer
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BaseViewModel
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.utils.AppConfig
import com.melnevex.ookbeecomics.android.utils.CustomView.SliderImageW3H1
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class ActivityBoardViewModel(private val repo: ActivityRepository) :
    BaseViewModel() {

    private val receiveTag = "Receive"

    val boardItems = MutableLiveData<ArrayList<ActivityItem>>()
    val specialActivities = MutableLiveData<ArrayList<ActivityItem>>()
    val banners  =  MutableLiveData<ArrayList<ActivityItem>>()
    val newBadgeCount = MutableLiveData<Int>()

    fun fetchActivityBoard(context: Context, isRefresh: Boolean = false) {
        addDisposable(
            repo.getActivityBoard(getCurrentUserId(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<ItemListResponse>() {
                    override fun onComplete() {}

                    // A null data block clears the board; a present one always recomputes the
                    // badge, but on refresh the visible list is left as it was.
                    override fun onNext(result: ItemListResponse) {
                        result.data?.let {
                            val items = it.items
                            // A null item list gives a null filter result, which the badge counter
                            // treats as zero.
                            val receiveActivities = items?.filter { activity -> activity.type == receiveTag}
                            updateNewBadgeCount(receiveActivities, context)
                            if (!isRefresh){
                                boardItems.value = items
                            }
                        } ?: kotlin.run {
                            boardItems.value = null
                        }
                    }

                    override fun onError(e: Throwable) {
                        boardItems.value = null
                    }
                })
        )
    }

    fun fetchSpecialActivity(userId: String) {
        addDisposable(
            repo.getSpecialActivity(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<ItemListModel>() {
                    override fun onComplete() {}

                    override fun onNext(result: ItemListModel) {
                        result.data?.let {
                            specialActivities.value = it.items
                        } ?: kotlin.run {
                            specialActivities.value = null
                        }
                    }

                    override fun onError(e: Throwable) {
                        specialActivities.value = null
                    }
                })
        )
    }

    /**
     * A null context leaves the badge count untouched rather than resetting it to zero.
     */
    private fun updateNewBadgeCount(receiveActivityItems: List<ActivityItem>?, context: Context?) {
        context?.let {
            var count = 0
            if (!receiveActivityItems.isNullOrEmpty()) {
                for (activity in receiveActivityItems) {
                    val isBadgeShown = AppPreferences.isOpenNewActivity(it, activity.itemId.toString())
                    val latestDay =
                        AppPreferences.getOpenDailyActivity(it, activity.itemId.toString())

                    // An item counts once if it is new and its badge has not been shown, or if it
                    // notifies and was not opened today. Example: three matching items give a
                    // count of 3.
                    if ((activity.isNew && !isBadgeShown) || (activity.isNotify && !DateUtils.isToday(
                            latestDay
                        ))
                    ) {
                        count++
                    }
                }
            }
            newBadgeCount.value = count
        }
    }

    fun bindBanners(
        context: Context,
        sliderImageView: SliderImageW3H1,
        indicator: PagerIndicator,
        banners: ArrayList<ActivityItem>
    ) {
        // Sliders are cleared first so rebinding the same view does not append duplicates.
        sliderImageView.removeAllSliders()

        for (i in banners.indices) {
            val sliderView = SliderView(context)
            sliderView
                .image(banners[i].activeImageUrl.buildLargeUrl())
                .setScaleType(BaseSliderView.ScaleType.CenterCrop)
                .setOnSliderClickListener {
                    ActivityNavigate.instanceLazy.navigate(
                        context,
                        banners[i].link,
                        banners[i].title
                    )
                }
            sliderImageView.addSlider(sliderView)
        }

        sliderImageView.setCustomIndicator(indicator)

        // Auto-cycling runs only with two or more banners, every 4000 ms after a 4000 ms delay. A
        // single banner stops cycling and gets a transformer that does nothing, so it stays still.
        if (banners.size > 1) {
            sliderImageView.startAutoCycle(4000, 4000, true)
        } else {
            sliderImageView.stopAutoCycle()
            sliderImageView.setPagerTransformer(false, NoOpPageTransformer())
        }
    }


    /**
     * Banners are fetched only while none are loaded; a null or empty value allows another
     * request.
     */
    fun fetchActivityBanner(context: Context) {
        if (banners.value.isNullOrEmpty()) {
            addDisposable(
                repo.getActivityBanner(
                    getCurrentUserId(context),
                    AppConfig.getAppCode()
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableObserver<ResponseWrapper>() {
                        override fun onNext(result: ResponseWrapper) {
                            result.data?.items?.let {
                                banners.value = it
                            } ?: kotlin.run {
                                banners.value= null
                            }
                        }

                        override fun onError(e: Throwable) {
                            banners.value= null
                        }

                        override fun onComplete() {}
                    })
            )
        }
    }

    /**
     * Page transformer with no effect, used to keep a single banner static.
     */
    class NoOpPageTransformer : BaseTransformer() {
        override fun onTransform(view: View?, position: Float) {
            // do nothing
        }
    }
}
