package com.melnevex.ookbeecomics.android.MVVM.DI

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.repository3.LocalTopicSource

/**
 * LocalTopicSource takes no constructor arguments, so this definition never reads the scope.
 */
object LocalTopicSourceDefinition : Function2<Scope, DefinitionParameters, LocalTopicSource> {
	override fun invoke(
		scope: Scope,
		parameters: DefinitionParameters,
	): LocalTopicSource {
		return LocalTopicSource()
	}
}
