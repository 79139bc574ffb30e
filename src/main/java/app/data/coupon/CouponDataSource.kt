/*
 * Pages the items of one coupon bundle out of the repository's fetchCoupons for the paging
 * library. loadInitial serves the first page at the requested start position and loadRange serves
 * each later range; both pass position and size to the repository as strings. Every load reads the
 * three filter fields as they stand at that moment, so updateFilter has to run before the first
 * load. Each request runs on the io scheduler, answers on the main thread, and keeps its
 * subscription in one composite container.
 */
package app.data.coupon

import androidx.paging.PositionalDataSource
import app.model.DiscountCouponDetailModel
import coupon.CouponRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Positional pager over the items of one coupon bundle in a user's inventory. updateFilter sets
 * the user, the bundle type (coupon or comicpass) and the bundle id before the first load.
 */
class CouponDataSource(private val repo: CouponRepository) :
    PositionalDataSource<DiscountCouponDetailModel.Data.Item>() {
    private var userId = ""
    private var couponType = ""
    private var couponId = ""

    private val disposables = CompositeDisposable()

    override fun loadInitial(
        params: LoadInitialParams,
        callback: LoadInitialCallback<DiscountCouponDetailModel.Data.Item>
    ) {
        // A failed request still answers the callback, with no items at the requested position, so
        // the pager is not left waiting. A response without data or items gives the same empty
        // page. For example, start 0 and size 30 reach the repository as "0" and "30".
        disposables.add(
            repo.fetchCoupons(userId, couponType, couponId, params.requestedStartPosition.toString(), params.requestedLoadSize.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        callback.onResult(response.data?.items ?: emptyList(), params.requestedStartPosition)
                    },
                    { callback.onResult(emptyList(), params.requestedStartPosition) }
                )
        )
    }

    override fun loadRange(
        params: LoadRangeParams,
        callback: LoadRangeCallback<DiscountCouponDetailModel.Data.Item>
    ) {
        // Later ranges hand back only the items, and the paging library places them at
        // params.startPosition. For example, start 20 and size 10 are sent as "20" and "10", and
        // errors again give an empty list.
        disposables.add(
            repo.fetchCoupons(userId, couponType, couponId, params.startPosition.toString(), params.loadSize.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        callback.onResult(response.data?.items ?: emptyList())
                    },
                    { callback.onResult(emptyList()) }
                )
        )
    }

    /**
     * This only sets the fields and starts no reload. Pages already loaded keep the earlier user,
     * type and id, and only loads made after this call use the new values.
     */
    fun updateFilter(userId: String, couponType: String, couponId: String) {
        this.userId = userId
        this.couponType = couponType
        this.couponId = couponId
    }
}
