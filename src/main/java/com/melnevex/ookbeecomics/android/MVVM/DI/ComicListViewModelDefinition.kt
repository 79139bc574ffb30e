package com.melnevex.ookbeecomics.android.MVVM.DI

import comic.list.FilteredComicSourceFactory
import comic.list.WeeklyComicSourceFactory
import app.comics.ComicListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for ComicListViewModel; both source factories come from the scope and the
 * definition parameters are unused.
 */
internal class ComicListViewModelDefinition : (Scope, DefinitionParameters) -> ComicListViewModel {
    companion object {
        val instance =
            ComicListViewModelDefinition()
    }

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ComicListViewModel {
        // Argument order matters: the filtered factory is the first constructor argument and the
        // weekly factory the second.
        val param0 = scope.get<FilteredComicSourceFactory>(FilteredComicSourceFactory::class, null, null)
        val param1 = scope.get<WeeklyComicSourceFactory>(WeeklyComicSourceFactory::class, null, null)
        return ComicListViewModel(param0, param1)
    }
}
