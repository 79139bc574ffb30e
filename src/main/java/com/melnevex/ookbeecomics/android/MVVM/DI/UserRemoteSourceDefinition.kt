package com.melnevex.ookbeecomics.android.MVVM.DI

import api.UserApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import user.UserRemoteSource

/**
 * Koin definition that builds a UserRemoteSource from the UserApi bound in the resolving scope;
 * the definition parameters are never read.
 */
internal class UserRemoteSourceDefinition : (Scope, DefinitionParameters) -> UserRemoteSource {
    companion object {
        val instance =
            UserRemoteSourceDefinition()
    }

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): UserRemoteSource {
        // Throws if no UserApi is declared in the scope or its parents.
        val param0 = scope.get<UserApi>(UserApi::class, null, null)
        return UserRemoteSource(param0)
    }
}

/**
 * Builds the repository3 app.repository3.UserRemoteSource; its userApi is resolved by type and the parameters are
 * unused.
 */
object UserRemoteSourceDefinition2 : Function2<Scope, DefinitionParameters, app.repository3.UserRemoteSource> {
	override fun invoke(
		scope: Scope,
		parameters: DefinitionParameters,
	): app.repository3.UserRemoteSource {
		return app.repository3.UserRemoteSource(
			userApi = scope.get(),
		)
	}
}
