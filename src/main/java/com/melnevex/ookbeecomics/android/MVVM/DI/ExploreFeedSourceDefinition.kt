package com.melnevex.ookbeecomics.android.MVVM.DI

import app.viewmodel.ExploreFeedSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * No dependencies; every call constructs a new ExploreFeedSource instance.
 */
object ExploreFeedSourceDefinition : Function2<Scope, DefinitionParameters, ExploreFeedSource> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ExploreFeedSource = ExploreFeedSource()
}
