package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ComicDetail.ComicDetailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin factory for ComicDetailViewModel; the single dependency is looked up from the scope,
 * parameters unused.
 */
internal object ComicDetailViewModelDefinition : Function2<Scope, DefinitionParameters, ComicDetailViewModel>
{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ComicDetailViewModel
    {
        return ComicDetailViewModel(scope.get())
    }
}
