/*
 * Wraps a single CouponDataSource. create returns that same instance on every call and
 * updateFilter forwards to it, so filter changes and page loads act on one set of fields.
 */
package app.data.coupon

import androidx.paging.DataSource
import app.model.DiscountCouponDetailModel

/**
 * Hands the paged list its one CouponDataSource; the filter set here is the one that source loads.
 */
class CouponDataSourceFactory(private val dataSource: CouponDataSource) :
    DataSource.Factory<Int, DiscountCouponDetailModel.Data.Item>() {

    override fun create(): DataSource<Int, DiscountCouponDetailModel.Data.Item> {
        return dataSource
    }

    fun updateFilter(userId: String, couponType: String, couponId: String) {
        dataSource.updateFilter(userId, couponType, couponId)
    }
}
