package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ReportAdminViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin factory for ReportAdminViewModel; userRepository is resolved by the parameter's declared
 * type, so that type needs a binding.
 */
object ReportAdminViewModelDefinition : Function2<Scope, DefinitionParameters, ReportAdminViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReportAdminViewModel {
        return ReportAdminViewModel(repo = scope.get())
    }
}
