package com.melnevex.ookbeecomics.android.MVVM.DI

import app.remote.user.UserRemoteSource
import app.remote.user.UserApiClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Despite the class name, this definition produces a UserRemoteSource built from UserApiClient;
 * the parameters are unused.
 */
internal class UserRemoteClientDefinition : (Scope, DefinitionParameters) -> UserRemoteSource {
    companion object {
        val instance =
            UserRemoteClientDefinition()
    }

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): UserRemoteSource {
        // Requires the UserApiClient definition to be registered in the same scope chain.
        val param0 = scope.get<UserApiClient>(UserApiClient::class, null, null)
        return UserRemoteSource(param0)
    }
}
