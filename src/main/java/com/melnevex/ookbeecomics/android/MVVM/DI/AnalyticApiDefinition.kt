package com.melnevex.ookbeecomics.android.MVVM.DI

import api.AnalyticApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Returns the object itself, so all resolutions share one instance.
 */
internal object AnalyticApiDefinition : Function2<Scope, DefinitionParameters, AnalyticApi> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): AnalyticApi = AnalyticApi
}
