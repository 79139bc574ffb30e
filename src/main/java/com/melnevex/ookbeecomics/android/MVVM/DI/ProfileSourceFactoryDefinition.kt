package com.melnevex.ookbeecomics.android.MVVM.DI

import explore.ExploreRepository
import factory.ProfileSourceFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for ProfileSourceFactory, built on the same ExploreRepository type as
 * ExploreSourceFactory; parameters are unused.
 */
internal class ProfileSourceFactoryDefinition : (Scope, DefinitionParameters) -> ProfileSourceFactory {
    companion object {
        val instance =
            ProfileSourceFactoryDefinition()
    }

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ProfileSourceFactory {
        // Whether this instance is shared with other consumers depends on how ExploreRepository is
        // declared.
        val param0 = scope.get<ExploreRepository>(ExploreRepository::class, null, null)
        return ProfileSourceFactory(param0)
    }
}
