package com.melnevex.ookbeecomics.android.MVVM.DI

import datasource.FaqLocalSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds FaqLocalSource with no scope lookups, so it needs no other definitions.
 */
internal object FaqLocalSourceDefinition: Function2<Scope, DefinitionParameters, FaqLocalSource>
{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FaqLocalSource
    {
        return FaqLocalSource()
    }
}
