package com.melnevex.ookbeecomics.android.MVVM.DI

import explore.ExploreRemoteSource
import explore.ExploreRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds an ExploreRepository over the scope's ExploreRemoteSource, ignoring
 * the definition parameters.
 */
internal class ExploreRepositoryDefinition : (Scope, DefinitionParameters) -> ExploreRepository {
    companion object {
        val instance =
            ExploreRepositoryDefinition()
    }

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ExploreRepository {
        // Throws at resolution when ExploreRemoteSource has no definition in this scope chain.
        val param0 = scope.get<ExploreRemoteSource>(ExploreRemoteSource::class, null, null)
        return ExploreRepository(param0)
    }
}
