package com.melnevex.ookbeecomics.android.MVVM.DI

import app.filter.ComicFilterViewModel

import app.comic.paging.ComicPageSourceFactory

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ComicFilterViewModelDefinition : Lambda<ComicFilterViewModel>(2),
    Function2<Scope, DefinitionParameters, ComicFilterViewModel> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): ComicFilterViewModel {
        // Only the factory is injected; the view model never receives ComicRepository2 or the page
        // source directly.
        return ComicFilterViewModel(
            scope.get(ComicPageSourceFactory::class, null, null)
        )
    }
}
