package app.purchase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.data.coupon.CouponDataSourceFactory
import coupon.CouponRepository
import app.model.BaseResponseModel
import app.model.DiscountCouponDetailModel.Data.Item
import app.model.ReceiveComicPassBodyModel
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BaseViewModel
import com.melnevex.ookbeecomics.android.models.Inbox.GetDiscountCouponModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CouponDetailViewModel(
    private val factory: CouponDataSourceFactory,
    private val repo: CouponRepository
) : BaseViewModel() {

    /**
     * Assigned only by loadCouponList; reading it before that call throws.
     */
    lateinit var couponDetail: LiveData<PagedList<Item>>

    private val couponFilter = "coupon"
    private val comicPassFilter = "comicpass"
    private val couponTabType = 1

    val couponResult = MutableLiveData<ResponseData<BaseResponseModel.Data>>()

    /**
     * Type equal to the coupon tab selects coupon filtering; any other value selects comic passes.
     */
    fun loadCouponList(userId: String, type: Int, couponId: String) {
        val filter = if (type == couponTabType) couponFilter else comicPassFilter
        // The filter must be set before the paged list is built so the first load uses it.
        factory.updateFilter(userId, filter, couponId)

        // Pages of 10 with an initial load of 10 and no placeholders, so the list grows only as
        // real items arrive.
        val config = PagedList.Config.Builder()
            .setPageSize(10)
            .setInitialLoadSizeHint(10)
            .setEnablePlaceholders(false)
            .build()

        // Each call replaces the LiveData, so observers must re-subscribe to the new instance.
        couponDetail = LivePagedListBuilder(factory, config).build()
    }

    fun receiveDiscountCoupon(userId: String, appCode: String, body: GetDiscountCouponModel) {
        // Loading is posted before the request so observers see it first.
        couponResult.postValue(ResponseData.loading(null, ""))
        addDisposable(
            repo.getDiscountCoupon(userId, appCode, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    response?.data?.let {
                        if (it.isSucceeded) {
                            couponResult.postValue(
                                ResponseData.success(data = it, message = ""))
                        } else {
                            // A failed result is reported as an error carrying the server body and
                            // message.
                            couponResult.postValue(ResponseData.error(
                                data = response.data,
                                message = response.data?.message
                            ))
                        }
                    }
                }, {
                    couponResult.postValue(ResponseData.error(null, it.message))
                })
        )
    }

    fun receiveComicPass(userId: String, appCode: String, body: ReceiveComicPassBodyModel) {
        // Same flow as the discount coupon: loading, then success, error or nothing when data is
        // missing.
        couponResult.postValue(ResponseData.loading(null, ""))
        addDisposable(
            repo.claimCoupon(userId, appCode, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    response?.data?.let {
                        if (it.isSucceeded) {
                            couponResult.postValue(
                                ResponseData.success(data = it, message = ""))
                        } else {
                            couponResult.postValue(ResponseData.error(
                                data = response.data,
                                message = response.data?.message
                            ))
                        }
                    }
                }, {
                    couponResult.postValue(ResponseData.error(null, it.message))
                })
        )
    }
}
