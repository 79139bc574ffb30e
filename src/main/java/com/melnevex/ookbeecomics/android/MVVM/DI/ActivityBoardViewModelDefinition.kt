package com.melnevex.ookbeecomics.android.MVVM.DI

import activity.ActivityRepository
import app.purchase.ActivityBoardViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Only the activity repository is resolved here; the definition parameters are ignored.
 */
object ActivityBoardViewModelDefinition : Function2<Scope, DefinitionParameters, ActivityBoardViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ActivityBoardViewModel = ActivityBoardViewModel(
        p1.get<ActivityRepository>()
    )
}
