package com.melnevex.ookbeecomics.android.MVVM.DI

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import user3.ComicRepository2
import user3.ProfileRepository

/**
 * The explicit type argument pins the lookup to ProfileRepository, so a subtype registration would
 * not match here.
 */
object ComicRepository2Definition : Function2<Scope, DefinitionParameters, ComicRepository2> {
	override fun invoke(scope: Scope, parameters: DefinitionParameters): ComicRepository2 {
		return ComicRepository2(
			 remoteSource = scope.get<ProfileRepository>()
		)
	}
}
