package com.melnevex.ookbeecomics.android.MVVM.DI

import api.MongoRestApi
import api.UserApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.data.remote.RemoteUserSource

/**
 * Argument order matters: MongoRestApi comes first and UserApi second, as the RemoteUserSource
 * constructor expects.
 */
object RemoteUserSourceDefinition : Function2<Scope, DefinitionParameters, RemoteUserSource> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): RemoteUserSource = RemoteUserSource(
        p1.get<MongoRestApi>(),
        p1.get<UserApi>()
    )
}
