package com.melnevex.ookbeecomics.android.MVVM.DI

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.data.remote.RemoteUserSource
import app.data.remote.UserRepository

/**
 * Wraps only the remote user source; no local source is supplied to this repository.
 */
object UserRepositoryDefinition : Function2<Scope, DefinitionParameters, UserRepository> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): UserRepository = UserRepository(
        p1.get<RemoteUserSource>()
    )
}
