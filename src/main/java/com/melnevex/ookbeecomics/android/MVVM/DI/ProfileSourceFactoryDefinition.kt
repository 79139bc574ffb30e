package com.melnevex.ookbeecomics.android.MVVM.DI

import app.illustration.remote.IllustrationRepository
import app.paging2.UserPagingSourceFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for UserPagingSourceFactory, built on the same IllustrationRepository type as
 * ExploreSourceFactory; parameters are unused.
 */
internal class ProfileSourceFactoryDefinition : (Scope, DefinitionParameters) -> UserPagingSourceFactory {
    companion object {
        val instance =
            ProfileSourceFactoryDefinition()
    }

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): UserPagingSourceFactory {
        // Whether this instance is shared with other consumers depends on how IllustrationRepository is
        // declared.
        val param0 = scope.get<IllustrationRepository>(IllustrationRepository::class, null, null)
        return UserPagingSourceFactory(param0)
    }
}
