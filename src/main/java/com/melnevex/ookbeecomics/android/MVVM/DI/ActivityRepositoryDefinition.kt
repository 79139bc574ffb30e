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

/**
 * Depends on one resolved type; missing registration makes the first get throw.
 */
internal object ActivityRepositoryDefinition2 : Function2<Scope, DefinitionParameters, challenge.data.ActivityRepository> {
    override fun invoke(scope: Scope, parameterHolder: DefinitionParameters): challenge.data.ActivityRepository = challenge.data.ActivityRepository(scope.get())
}
