package com.melnevex.ookbeecomics.android.MVVM.DI

import api.ExploreBanner
import api.MongoRestApi
import explore.ExploreRemoteSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for ExploreRemoteSource, which needs both ExploreBanner and MongoRestApi bound;
 * the parameters are ignored.
 */
internal class ExploreRemoteSourceDefinition : (Scope, DefinitionParameters) -> ExploreRemoteSource {
    companion object {
        val instance =
            ExploreRemoteSourceDefinition()
    }

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ExploreRemoteSource {
        // ExploreBanner is the first constructor argument and MongoRestApi the second; swapping
        // the lookups changes which is passed where.
        val param0 = scope.get<ExploreBanner>(ExploreBanner::class, null, null)
        val param1 = scope.get<MongoRestApi>(MongoRestApi::class, null, null)
        return ExploreRemoteSource(param0, param1)
    }
}
