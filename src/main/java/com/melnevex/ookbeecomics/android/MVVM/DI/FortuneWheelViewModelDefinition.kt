package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.ViewModel.FortuneWheelViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Each view model owner gets its own instance, while the resolved dependency may be shared.
 */
internal object FortuneWheelViewModelDefinition : Function2<Scope, DefinitionParameters, FortuneWheelViewModel> {
    override fun invoke(scope: Scope, parameterHolder: DefinitionParameters): FortuneWheelViewModel = FortuneWheelViewModel(scope.get())
}
