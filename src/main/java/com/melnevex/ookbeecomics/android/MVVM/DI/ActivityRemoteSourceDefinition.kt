package com.melnevex.ookbeecomics.android.MVVM.DI

import activity.ActivityRemoteSource
import api.ActivityApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Needs an ActivityApi binding in the scope; resolution fails when that binding is absent.
 */
object ActivityRemoteSourceDefinition : Function2<Scope, DefinitionParameters, ActivityRemoteSource> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ActivityRemoteSource = ActivityRemoteSource(p1.get<ActivityApi>())
}
