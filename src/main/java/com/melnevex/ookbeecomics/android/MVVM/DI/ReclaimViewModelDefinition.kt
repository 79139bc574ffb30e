package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.ViewModel.EldeLin.ReclaimViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import purchase.BillingUseCase

/**
 * Resolves BillingUseCase from the scope; whether instances are shared depends on its
 * registration.
 */
object ReclaimViewModelDefinition : Function2<Scope, DefinitionParameters, ReclaimViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ReclaimViewModel = ReclaimViewModel(
        p1.get<BillingUseCase>()
    )
}
