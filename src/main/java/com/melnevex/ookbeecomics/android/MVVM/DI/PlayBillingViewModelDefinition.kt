package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.ViewModel.EldeLin.PlayBillingViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import purchase.BillingUseCase

/**
 * Takes BillingUseCase from the scope, like the coin shop and reclaim definitions; passed
 * parameters are unused.
 */
object PlayBillingViewModelDefinition : Function2<Scope, DefinitionParameters, PlayBillingViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): PlayBillingViewModel = PlayBillingViewModel(
        p1.get<BillingUseCase>()
    )
}
