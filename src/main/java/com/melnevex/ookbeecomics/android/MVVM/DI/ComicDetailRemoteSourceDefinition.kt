package com.melnevex.ookbeecomics.android.MVVM.DI

import user2.ComicDetailRemoteSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds ComicDetailRemoteSource, resolving its one constructor dependency from the scope at
 * invocation.
 */
internal object ComicDetailRemoteSourceDefinition : Function2<Scope, DefinitionParameters, ComicDetailRemoteSource>
{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ComicDetailRemoteSource
    {
        return ComicDetailRemoteSource(scope.get())
    }
}
