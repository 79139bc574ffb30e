package com.melnevex.ookbeecomics.android.MVVM.DI

import app.ui.history.HistoryListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * HistoryListViewModel also resolves dataSourceFactory by type, so it shares whatever binding
 * HistoryViewModel receives.
 */
object HistoryListViewModelDefinition : Function2<Scope, DefinitionParameters, HistoryListViewModel> {
	override fun invoke(
		scope: Scope,
		parameters: DefinitionParameters,
	): HistoryListViewModel {
		return HistoryListViewModel(
			factory = scope.get(),
		)
	}
}
