package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.ViewModel.Home.ExploreViewModel
import app.repository.ExploreRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Needs ExploreRepository, and with it both data sources and their APIs, resolvable in the scope.
 */
object ExploreViewModelDefinition : Function2<Scope, DefinitionParameters, ExploreViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ExploreViewModel = ExploreViewModel(
        p1.get<ExploreRepository>()
    )
}
