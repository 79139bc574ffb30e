package com.melnevex.ookbeecomics.android.MVVM.DI

import api.UserApi
import app.data.coupon.CouponRemoteSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds a CouponRemoteSource on the UserApi also used by the user sources;
 * the parameters are ignored.
 */
internal class CouponRemoteSourceDefinition : (Scope, DefinitionParameters) -> CouponRemoteSource {
    companion object {
        val instance =
            CouponRemoteSourceDefinition()
    }

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): CouponRemoteSource {
        // Throws if UserApi is not declared for this scope.
        val param0 = scope.get<UserApi>(UserApi::class, null, null)
        return CouponRemoteSource(param0)
    }
}
