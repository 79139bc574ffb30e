package com.melnevex.ookbeecomics.android.MVVM.DI

import belrevio.LuckyDrawDataSourceFactory
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.LuckyDrawViewModel
import app.luckydraw.LuckyDrawRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin factory; both repositories are resolved from the calling scope, so each must be registered
 * before this view model is requested.
 */
object LuckyDrawViewModelDefinition : Function2<Scope, DefinitionParameters, LuckyDrawViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): LuckyDrawViewModel = LuckyDrawViewModel(
        p1.get<LuckyDrawDataSourceFactory>(),
        p1.get<LuckyDrawRepository>()
    )
}
