package com.melnevex.ookbeecomics.android.MVVM.DI

import challenge.data.ActivityRemoteSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Resolves its one constructor argument by type from the scope at first request.
 */
internal object ActivityRemoteSourceDefinition : Function2<Scope, DefinitionParameters, ActivityRemoteSource> {
    override fun invoke(scope: Scope, parameterHolder: DefinitionParameters): ActivityRemoteSource = ActivityRemoteSource(scope.get())
}
