package com.melnevex.ookbeecomics.android.MVVM.DI

import activity.ActivityLocalSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Takes nothing from the scope or the parameters, so it builds a fresh source with no
 * dependencies.
 */
object ActivityLocalSourceDefinition : Function2<Scope, DefinitionParameters, ActivityLocalSource> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ActivityLocalSource = ActivityLocalSource()
}
