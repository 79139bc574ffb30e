package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ChallengeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The challenge view model takes its repository from the scope and ignores the passed parameters.
 */
internal object ChallengeViewModelDefinition : Function2<Scope, DefinitionParameters, ChallengeViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ChallengeViewModel = 
        ChallengeViewModel(
            repo =  p1.get()
        )
}
