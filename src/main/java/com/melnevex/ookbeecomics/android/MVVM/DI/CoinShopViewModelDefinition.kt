/*
 * A Koin definition whose invoke builds a new CoinShopViewModel on every call from the scope's
 * BillingUseCase, ignoring the parameters.
 */
package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.ViewModel.EldeLin.CoinShopViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import purchase.BillingUseCase

/**
 * Shares BillingUseCase with PlayBillingViewModel and ReclaimViewModel; a single registration
 * supplies all three.
 */
object CoinShopViewModelDefinition : Function2<Scope, DefinitionParameters, CoinShopViewModel> {
    /**
     * get resolves by type with no qualifier, so creation fails if no BillingUseCase definition is
     * registered.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): CoinShopViewModel = CoinShopViewModel(
        p1.get<BillingUseCase>()
    )
}
