package com.melnevex.ookbeecomics.android.MVVM.DI

import datasource.FaqRemoteSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds FaqRemoteSource, resolving its single dependency by inferred type from the scope.
 */
internal object FaqRemoteSourceDefinition: Function2<Scope, DefinitionParameters, FaqRemoteSource>
{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FaqRemoteSource
    {
        return FaqRemoteSource(scope.get())
    }
}
