package com.melnevex.ookbeecomics.android.MVVM.DI

import app.ui.history.HistoryViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * HistoryViewModel receives a data source factory resolved by the constructor's parameter type.
 */
object HistoryViewModelDefinition : Function2<Scope, DefinitionParameters, HistoryViewModel> {
	override fun invoke(
		scope: Scope,
		parameters: DefinitionParameters,
	): HistoryViewModel {
		return HistoryViewModel(
			factory = scope.get(),
		)
	}
}
