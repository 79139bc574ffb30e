package com.melnevex.ookbeecomics.android.MVVM.DI

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.repository3.UserRemoteSource

/**
 * Builds the repository3 UserRemoteSource; its userApi is resolved by type and the parameters are
 * unused.
 */
object UserRemoteSourceDefinition : Function2<Scope, DefinitionParameters, UserRemoteSource> {
	override fun invoke(
		scope: Scope,
		parameters: DefinitionParameters,
	): UserRemoteSource {
		return UserRemoteSource(
			userApi = scope.get(),
		)
	}
}
