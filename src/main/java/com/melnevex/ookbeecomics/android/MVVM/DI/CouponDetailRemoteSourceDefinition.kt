/*
 * Koin definition function that returns a new CouponRemoteSource on each call; whether callers
 * share one instance depends on how this function is registered in a module.
 */
package com.melnevex.ookbeecomics.android.MVVM.DI

import coupon.CouponRemoteSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The coupon-bundle remote source; its one API is resolved by type from the scope.
 */
internal object CouponDetailRemoteSourceDefinition : Function2<Scope, DefinitionParameters, CouponRemoteSource> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): CouponRemoteSource = CouponRemoteSource(p1.get())
}
