package com.melnevex.ookbeecomics.android.MVVM.DI

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import search.RemoteSearchSource

/**
 * Builds RemoteSearchSource; its one dependency is resolved by inferred type from the given scope.
 */
internal object RemoteSearchSourceDefinition: Function2<Scope, DefinitionParameters, RemoteSearchSource>
{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RemoteSearchSource
    {
        return RemoteSearchSource(scope.get())
    }
}
