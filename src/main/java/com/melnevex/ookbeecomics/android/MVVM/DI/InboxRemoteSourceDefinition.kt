package com.melnevex.ookbeecomics.android.MVVM.DI

import app.data.inbox.InboxRemoteSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin factory for InboxRemoteSource; parameters are ignored and userApi is resolved by its
 * declared type.
 */
object InboxRemoteSourceDefinition : Function2<Scope, DefinitionParameters, InboxRemoteSource> {
	override fun invoke(
		scope: Scope,
		parameters: DefinitionParameters,
	): InboxRemoteSource {
		return InboxRemoteSource(
			userApi = scope.get(),
		)
	}
}
