package com.melnevex.ookbeecomics.android.MVVM.DI

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import user3.ProfileRepository

/**
 * ProfileRepository needs only userApi; the passed DefinitionParameters are never read.
 */
object ProfileRepositoryDefinition : Function2<Scope, DefinitionParameters, ProfileRepository> {
	override fun invoke(scope: Scope, parameters: DefinitionParameters): ProfileRepository {
		return ProfileRepository(
			userApi = scope.get(),
		)
	}
}
