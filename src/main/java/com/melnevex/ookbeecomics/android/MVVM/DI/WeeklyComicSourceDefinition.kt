package com.melnevex.ookbeecomics.android.MVVM.DI

import comic.list.WeeklyComicSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Built once from one scope-resolved dependency and reused for every later lookup.
 */
internal object WeeklyComicSourceDefinition : Function2<Scope, DefinitionParameters,WeeklyComicSource>
{
    override fun invoke(scope: Scope, parameterHolder: DefinitionParameters) : WeeklyComicSource
    {
        return WeeklyComicSource(scope.get())
    }
}
