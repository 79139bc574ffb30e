package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.ViewModel.SplashScreenViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The splash view model depends only on the user data repository, fetched by type from the scope.
 */
internal object SplashScreenViewModelDefinition : Function2<Scope, DefinitionParameters, SplashScreenViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): SplashScreenViewModel = 
        SplashScreenViewModel(
            repo =  p1.get()
        )
}
