package com.melnevex.ookbeecomics.android.MVVM.DI

import activity.ActivityLocalSource
import activity.ActivityRemoteSource
import activity.ActivityRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Argument order matters: the remote source goes first and the local source second, matching the
 * repository's constructor.
 */
object ActivityRepositoryDefinition : Function2<Scope, DefinitionParameters, ActivityRepository> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ActivityRepository = ActivityRepository(
        p1.get<ActivityRemoteSource>(),
        p1.get<ActivityLocalSource>()
    )
}
