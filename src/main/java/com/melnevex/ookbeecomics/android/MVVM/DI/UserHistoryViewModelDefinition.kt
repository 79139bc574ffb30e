package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.ViewModel.UserHistoryViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin factory for UserHistoryViewModel; the repository argument is looked up by the constructor's
 * parameter type, not by name.
 */
object UserHistoryViewModelDefinition : Function2<Scope, DefinitionParameters, UserHistoryViewModel> {
	override fun invoke(
		scope: Scope,
		parameters: DefinitionParameters,
	): UserHistoryViewModel {
		return UserHistoryViewModel(
			repo = scope.get(),
		)
	}
}
