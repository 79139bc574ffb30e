package com.melnevex.ookbeecomics.android.MVVM.DI

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import user.UserRepository

/**
 * UserRepository resolves remoteSource and localSource by their constructor types; both must be
 * registered in this scope.
 */
object UserRepositoryDefinition : Function2<Scope, DefinitionParameters, UserRepository> {
	override fun invoke(
		scope: Scope,
		parameters: DefinitionParameters,
	): UserRepository {
		return UserRepository(
			remoteSource = scope.get(),
			localSource = scope.get(),
		)
	}
}
