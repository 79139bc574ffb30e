/*
 * Koin definition class whose companion holds one shared instance to register; every invoke
 * returns a new ComicListViewModel built with no constructor arguments, and the parameters are
 * ignored.
 */
package com.melnevex.ookbeecomics.android.MVVM.DI

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import viewmodel.ComicListViewModel

/**
 * Koin definition for the weekly screen's ended-comics ComicListViewModel (package viewmodel); it
 * takes nothing from the scope.
 */
internal class EndedComicListViewModelDefinition : (Scope, DefinitionParameters) -> ComicListViewModel {
    companion object {
        val instance =
            EndedComicListViewModelDefinition()
    }

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ComicListViewModel = ComicListViewModel()
}
