package com.melnevex.ookbeecomics.android.MVVM.DI

import app.user.UserApiSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * UserApiSource wraps userApi, which is resolved from the scope; the parameters are ignored.
 */
object UserApiSourceDefinition : Function2<Scope, DefinitionParameters, UserApiSource> {
	override fun invoke(
		scope: Scope,
		parameters: DefinitionParameters,
	): UserApiSource {
		return UserApiSource(
			userApi = scope.get(),
		)
	}
}
