package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ReaderViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * ReaderViewModel gets its repository by type, so changing that constructor parameter's type
 * changes which binding is used.
 */
object ReaderViewModelDefinition : Function2<Scope, DefinitionParameters, ReaderViewModel> {
	override fun invoke(
		scope: Scope,
		parameters: DefinitionParameters,
	): ReaderViewModel {
		return ReaderViewModel(
			repo = scope.get(),
		)
	}
}
