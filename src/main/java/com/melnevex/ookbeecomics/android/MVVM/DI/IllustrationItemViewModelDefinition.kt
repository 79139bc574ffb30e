package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.ViewModel.Illustrations.IllustrationItemViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * One dependency resolved by type; a separate view model instance exists per owner.
 */
internal object IllustrationItemViewModelDefinition : Function2<Scope, DefinitionParameters, IllustrationItemViewModel> {
    override fun invoke(scope: Scope, parameterHolder: DefinitionParameters): IllustrationItemViewModel = IllustrationItemViewModel(scope.get())
}
