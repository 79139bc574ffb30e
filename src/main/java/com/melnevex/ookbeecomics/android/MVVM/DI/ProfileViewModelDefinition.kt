package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ProfileViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin factory for ProfileViewModel; the repository type is inferred from the constructor
 * parameter and must be registered, or resolution throws.
 */
object ProfileViewModelDefinition : Function2<Scope, DefinitionParameters, ProfileViewModel> {
	override fun invoke(
		scope: Scope,
		parameters: DefinitionParameters,
	): ProfileViewModel {
		return ProfileViewModel(
			repo = scope.get(),
		)
	}
}
