package com.melnevex.ookbeecomics.android.MVVM.DI

import app.repository.remote.CoinUserRemoteSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds CoinUserRemoteSource from two APIs resolved by type; both coinApi and userApi need
 * registered definitions in this scope.
 */
object CoinUserRemoteSourceDefinition : Function2<Scope, DefinitionParameters, CoinUserRemoteSource> {
	override fun invoke(
		scope: Scope,
		parameters: DefinitionParameters,
	): CoinUserRemoteSource {
		return CoinUserRemoteSource(
			coinApi = scope.get(),
			userApi = scope.get(),
		)
	}
}
