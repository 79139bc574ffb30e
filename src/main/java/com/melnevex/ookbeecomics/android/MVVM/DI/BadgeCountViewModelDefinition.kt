package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BadgeCountViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin factory for BadgeCountViewModel; p1 is the scope and p2 the ignored definition parameters.
 */
internal object BadgeCountViewModelDefinition: Function2<Scope, DefinitionParameters, BadgeCountViewModel>
{
    override fun invoke(p1: Scope, p2: DefinitionParameters): BadgeCountViewModel
    {
        return BadgeCountViewModel(p1.get())
    }
}
