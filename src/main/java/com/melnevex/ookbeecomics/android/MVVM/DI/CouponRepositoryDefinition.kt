package com.melnevex.ookbeecomics.android.MVVM.DI

import app.data.coupon.CouponRemoteSource
import app.data.coupon.CouponRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for CouponRepository over the scope's CouponRemoteSource; the definition
 * parameters are unused.
 */
internal class CouponRepositoryDefinition : (Scope, DefinitionParameters) -> CouponRepository {
    companion object {
        val instance =
            CouponRepositoryDefinition()
    }

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): CouponRepository {
        // Requires the CouponRemoteSource definition to be registered as well.
        val param0 = scope.get<CouponRemoteSource>(CouponRemoteSource::class, null, null)
        return CouponRepository(param0)
    }
}
