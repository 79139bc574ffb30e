package com.melnevex.ookbeecomics.android.MVVM.DI

import explore.ExploreRepository
import factory.ExploreSourceFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for ExploreSourceFactory, backed by the ExploreRepository bound in the scope;
 * parameters are ignored.
 */
internal class ExploreSourceFactoryDefinition : (Scope, DefinitionParameters) -> ExploreSourceFactory {
    companion object {
        val instance =
            ExploreSourceFactoryDefinition()
    }

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ExploreSourceFactory {
        // Unqualified lookup, so only an ExploreRepository bound without a qualifier is found.
        val param0 = scope.get<ExploreRepository>(ExploreRepository::class, null, null)
        return ExploreSourceFactory(param0)
    }
}
