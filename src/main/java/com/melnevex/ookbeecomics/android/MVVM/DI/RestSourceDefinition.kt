package com.melnevex.ookbeecomics.android.MVVM.DI

import app.remote.RestSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds RestSource from one dependency that Koin resolves by inferred type from the scope.
 */
internal object RestSourceDefinition : Function2<Scope, DefinitionParameters, RestSource>
{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RestSource
    {
        return RestSource(scope.get())
    }
}
