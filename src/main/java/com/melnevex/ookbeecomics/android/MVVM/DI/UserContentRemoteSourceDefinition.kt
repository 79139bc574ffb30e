package com.melnevex.ookbeecomics.android.MVVM.DI

import app.content.UserContentRemoteSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Creates the remote source from one dependency resolved by its declared parameter type.
 */
internal object UserContentRemoteSourceDefinition : Function2<Scope, DefinitionParameters, UserContentRemoteSource> {
    override fun invoke(scope: Scope, parameterHolder: DefinitionParameters): UserContentRemoteSource = UserContentRemoteSource(scope.get())
}
