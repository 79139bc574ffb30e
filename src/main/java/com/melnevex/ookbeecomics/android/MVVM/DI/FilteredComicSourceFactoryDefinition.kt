package com.melnevex.ookbeecomics.android.MVVM.DI

import comic.list.FilteredComicSourceFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Shared factory; any state it keeps persists across all consumers because it is single.
 */
internal object FilteredComicSourceFactoryDefinition : Function2<Scope, DefinitionParameters, FilteredComicSourceFactory>
{
    override fun invoke(scope: Scope, parameterHolder: DefinitionParameters): FilteredComicSourceFactory
    {
        return FilteredComicSourceFactory(scope.get())
    }
}
