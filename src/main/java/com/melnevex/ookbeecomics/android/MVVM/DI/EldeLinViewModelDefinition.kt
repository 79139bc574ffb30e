package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.ViewModel.EldeLin.EldeLinViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import purchase.BillingUseCase

/**
 * Shares BillingUseCase with PlayBillingViewModel and ReclaimViewModel; a single registration
 * supplies all three.
 */
object EldeLinViewModelDefinition : Function2<Scope, DefinitionParameters, EldeLinViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): EldeLinViewModel = EldeLinViewModel(
        p1.get<BillingUseCase>()
    )
}
