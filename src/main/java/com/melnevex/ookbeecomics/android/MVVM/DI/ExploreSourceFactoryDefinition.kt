package com.melnevex.ookbeecomics.android.MVVM.DI

import app.illustration.remote.IllustrationRepository
import app.paging2.UserPagingSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for UserPagingSource, backed by the IllustrationRepository bound in the scope;
 * parameters are ignored.
 */
internal class ExploreSourceFactoryDefinition : (Scope, DefinitionParameters) -> UserPagingSource {
    companion object {
        val instance =
            ExploreSourceFactoryDefinition()
    }

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): UserPagingSource {
        // Unqualified lookup, so only an IllustrationRepository bound without a qualifier is found.
        val param0 = scope.get<IllustrationRepository>(IllustrationRepository::class, null, null)
        return UserPagingSource(param0)
    }
}
