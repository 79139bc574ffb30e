package com.melnevex.ookbeecomics.android.MVVM.DI

import app.data.inbox.InboxRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * InboxRepository takes its remoteSource from the scope, so InboxRemoteSource must be resolvable
 * there.
 */
object InboxRepositoryDefinition : Function2<Scope, DefinitionParameters, InboxRepository> {
	override fun invoke(
		scope: Scope,
		parameters: DefinitionParameters,
	): InboxRepository {
		return InboxRepository(
			remoteSource = scope.get(),
		)
	}
}
