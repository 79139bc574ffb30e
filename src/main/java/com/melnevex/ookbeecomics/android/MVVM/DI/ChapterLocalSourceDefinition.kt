package com.melnevex.ookbeecomics.android.MVVM.DI

import app.chapter2.ChapterLocalSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * ChapterLocalSource has no dependencies, so resolving it never depends on other definitions.
 */
object ChapterLocalSourceDefinition : Function2<Scope, DefinitionParameters, ChapterLocalSource> {
	override fun invoke(
		scope: Scope,
		parameters: DefinitionParameters,
	): ChapterLocalSource {
		return ChapterLocalSource()
	}
}
