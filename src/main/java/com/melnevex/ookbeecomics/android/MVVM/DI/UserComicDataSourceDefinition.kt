package com.melnevex.ookbeecomics.android.MVVM.DI

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import paging.UserComicDataSource
import user3.ComicRepository2

/**
 * The ComicRepository2 type argument fixes which binding is used; that repository in turn needs
 * ProfileRepository registered.
 */
object UserComicDataSourceDefinition : Function2<Scope, DefinitionParameters, UserComicDataSource> {
	override fun invoke(scope: Scope, parameters: DefinitionParameters): UserComicDataSource {
		return UserComicDataSource(
			repository = scope.get<ComicRepository2>(),
		)
	}
}
