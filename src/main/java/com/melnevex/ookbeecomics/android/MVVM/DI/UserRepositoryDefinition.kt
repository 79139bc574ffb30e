package com.melnevex.ookbeecomics.android.MVVM.DI

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import user.UserRemoteSource
import user.UserRepository

/**
 * Koin definition that wraps the scope's UserRemoteSource in a UserRepository; the definition
 * parameters are ignored.
 */
internal class UserRepositoryDefinition : (Scope, DefinitionParameters) -> UserRepository {
    companion object {
        val instance =
            UserRepositoryDefinition()
    }

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): UserRepository {
        // Fails resolution when UserRemoteSource has no binding, so that definition must be
        // registered too.
        val param0 = scope.get<UserRemoteSource>(UserRemoteSource::class, null, null)
        return UserRepository(param0)
    }
}
