package com.melnevex.ookbeecomics.android.MVVM.DI

import api.MongoRestApi
import api.UserApi
import app.repository.RemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Same two APIs as RemoteUserSource, but builds the explore-side RemoteDataSource.
 */
object RemoteDataSourceDefinition : Function2<Scope, DefinitionParameters, RemoteDataSource> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): RemoteDataSource = RemoteDataSource(
        p1.get<MongoRestApi>(),
        p1.get<UserApi>()
    )
}
