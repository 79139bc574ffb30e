package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BalanceViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BalanceViewModelDefinition: Function2<Scope, DefinitionParameters, BalanceViewModel>
{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BalanceViewModel
    {
        // Resolves BalanceViewModel's one dependency by type; lookup fails if nothing of that type
        // is registered.
        return BalanceViewModel(scope.get())
    }
}
