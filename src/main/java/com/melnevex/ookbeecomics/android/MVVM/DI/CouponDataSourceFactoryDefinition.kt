/*
 * Koin definition function that constructs a CouponDataSourceFactory on every call, filling its
 * one constructor parameter with a scope lookup whose type Kotlin infers from that parameter; the
 * parameters are ignored.
 */
package com.melnevex.ookbeecomics.android.MVVM.DI

import app.data.coupon.CouponDataSourceFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Wraps the one coupon data source of the scope, so the factory and that source share one filter.
 */
internal object CouponDataSourceFactoryDefinition : Function2<Scope, DefinitionParameters, CouponDataSourceFactory> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): CouponDataSourceFactory = CouponDataSourceFactory(p1.get())
}
