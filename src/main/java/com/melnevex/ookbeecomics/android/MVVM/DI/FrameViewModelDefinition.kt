package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.ViewModel.FrameViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The frame view model needs only the user repository, looked up from the scope.
 */
internal object FrameViewModelDefinition : Function2<Scope, DefinitionParameters, FrameViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): FrameViewModel = 
        FrameViewModel(
            repo =  p1.get()
        )
}
