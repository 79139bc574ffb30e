package com.melnevex.ookbeecomics.android.MVVM.DI

import app.chapter2.ChapterRemoteSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * ChapterRemoteSource needs both userApi and analyticApi registered, or Koin fails when this
 * definition is first resolved.
 */
object ChapterRemoteSourceDefinition : Function2<Scope, DefinitionParameters, ChapterRemoteSource> {
	override fun invoke(
		scope: Scope,
		parameters: DefinitionParameters,
	): ChapterRemoteSource {
		return ChapterRemoteSource(
			userApi = scope.get(),
			analyticsApi = scope.get(),
		)
	}
}
