package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.ViewModel.CodeRedeemViewModel
import app.data.coupon.CouponRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for CodeRedeemViewModel, fed only by CouponRepository; the parameters passed at
 * injection are ignored.
 */
internal class CodeRedeemViewModelDefinition : (Scope, DefinitionParameters) -> CodeRedeemViewModel {
    companion object {
        val instance =
            CodeRedeemViewModelDefinition()
    }

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): CodeRedeemViewModel {
        // Unqualified lookup, so only a CouponRepository bound without a qualifier is found.
        val param0 = scope.get<CouponRepository>(CouponRepository::class, null, null)
        return CodeRedeemViewModel(param0)
    }
}
