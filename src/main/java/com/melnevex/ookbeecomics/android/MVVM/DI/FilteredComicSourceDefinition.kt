package com.melnevex.ookbeecomics.android.MVVM.DI

import comic.list.FilteredComicSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Registered as single, so every consumer of this source shares one instance.
 */
internal object FilteredComicSourceDefinition : Function2<Scope, DefinitionParameters,FilteredComicSource>
{
    override fun invoke(scope: Scope, parameterHolder: DefinitionParameters): FilteredComicSource
    {
        return FilteredComicSource(scope.get())
    }
}
