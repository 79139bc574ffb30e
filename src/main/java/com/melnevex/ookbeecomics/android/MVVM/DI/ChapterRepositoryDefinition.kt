package com.melnevex.ookbeecomics.android.MVVM.DI

import app.chapter2.ChapterRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * ChapterRepository combines the chapter remote and local sources; each is resolved by its own
 * declared type.
 */
object ChapterRepositoryDefinition : Function2<Scope, DefinitionParameters, ChapterRepository> {
	override fun invoke(
		scope: Scope,
		parameters: DefinitionParameters,
	): ChapterRepository {
		return ChapterRepository(
			remoteSource = scope.get(),
			localSource = scope.get(),
		)
	}
}
