package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.ViewModel.TutorialViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin factory for TutorialViewModel; its one dependency is resolved from the scope, parameters
 * ignored.
 */
internal object TutorialViewModelDefinition: Function2<Scope, DefinitionParameters, TutorialViewModel>
{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TutorialViewModel
    {
        return TutorialViewModel(scope.get())
    }
}
