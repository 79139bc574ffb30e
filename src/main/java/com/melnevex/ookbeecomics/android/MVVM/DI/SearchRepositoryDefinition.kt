package com.melnevex.ookbeecomics.android.MVVM.DI

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import search.SearchRepository

/**
 * Builds SearchRepository; scope.get() infers the type from the constructor's parameter.
 */
internal object SearchRepositoryDefinition: Function2<Scope, DefinitionParameters, SearchRepository>
{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SearchRepository
    {
        return SearchRepository(scope.get())
    }
}
