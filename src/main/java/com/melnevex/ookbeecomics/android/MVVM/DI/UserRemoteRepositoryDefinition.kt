package com.melnevex.ookbeecomics.android.MVVM.DI

import app.user.UserRemoteRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * UserRemoteRepository depends on UserApiSource, so that definition must be registered for this
 * one to resolve.
 */
object UserRemoteRepositoryDefinition : Function2<Scope, DefinitionParameters, UserRemoteRepository> {
	override fun invoke(scope: Scope, parameters: DefinitionParameters): UserRemoteRepository {
		return UserRemoteRepository(
			remoteSource = scope.get(),
		)
	}
}
