package com.melnevex.ookbeecomics.android.MVVM.DI

import api.UserApi
import app.remote.user.UserApiClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that wraps UserApi in a UserApiClient, ignoring the definition parameters.
 */
internal class UserApiClientDefinition : (Scope, DefinitionParameters) -> UserApiClient {
    companion object {
        val instance =
            UserApiClientDefinition()
    }

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): UserApiClient {
        // Throws if UserApi has no binding in this scope chain.
        val param0 = scope.get<UserApi>(UserApi::class, null, null)
        return UserApiClient(param0)
    }
}
