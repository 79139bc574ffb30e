/*
 * Koin definition function that constructs a new CouponDataSource on every call; get() takes its
 * type from the constructor parameter it fills, and the definition parameters are never read.
 */
package com.melnevex.ookbeecomics.android.MVVM.DI

import app.data.coupon.CouponDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Pages a coupon bundle through the coupon repository resolved by type from the scope.
 */
internal object CouponDataSourceDefinition : Function2<Scope, DefinitionParameters, CouponDataSource> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): CouponDataSource = CouponDataSource(p1.get())
}
