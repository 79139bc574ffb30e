package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.ViewModel.UploadContestViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Two constructor arguments resolved by type; both types must be registered in the scope.
 */
internal object UploadContestViewModelDefinition : Function2<Scope, DefinitionParameters, UploadContestViewModel> {
    override fun invoke(scope: Scope, parameterHolder: DefinitionParameters): UploadContestViewModel = UploadContestViewModel(scope.get(), scope.get())
}
