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

/**
 * Resolves its one constructor argument by type from the scope at first request.
 */
internal object ActivityRemoteSourceDefinition2 : Function2<Scope, DefinitionParameters, challenge.data.ActivityRemoteSource> {
    override fun invoke(scope: Scope, parameterHolder: DefinitionParameters): challenge.data.ActivityRemoteSource = challenge.data.ActivityRemoteSource(scope.get())
}
