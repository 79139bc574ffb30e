package com.melnevex.ookbeecomics.android.MVVM.DI

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import paging.UserComicDataSourceFactory
import user3.ComicRepository2

/**
 * The factory gets ComicRepository2 from the scope; each data source it creates reuses this one
 * repository instance.
 */
object UserComicDataSourceFactoryDefinition : Function2<Scope, DefinitionParameters, UserComicDataSourceFactory> {
	override fun invoke(
		scope: Scope,
		parameters: DefinitionParameters,
	): UserComicDataSourceFactory {
		return UserComicDataSourceFactory(
			repository = scope.get<ComicRepository2>(),
		)
	}
}
