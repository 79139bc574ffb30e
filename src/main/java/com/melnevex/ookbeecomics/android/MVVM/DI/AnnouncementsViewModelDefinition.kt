package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.ViewModel.AnnouncementsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin factory for AnnouncementsViewModel; its single dependency is looked up by type from the
 * scope when invoked.
 */
internal object AnnouncementsViewModelDefinition : Function2<Scope, DefinitionParameters, AnnouncementsViewModel>
{
    override fun invoke(scope: Scope, parameters: DefinitionParameters)
    : AnnouncementsViewModel
    {
        return AnnouncementsViewModel(scope.get())
    }
}
