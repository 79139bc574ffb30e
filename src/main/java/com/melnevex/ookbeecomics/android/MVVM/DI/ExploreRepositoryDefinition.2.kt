package com.melnevex.ookbeecomics.android.MVVM.DI

import app.repository.ExploreRepository
import app.repository.LocalDataSource
import app.repository.RemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The remote data source is passed before the local one; swapping them breaks the constructor
 * call.
 */
object ExploreRepositoryDefinition : Function2<Scope, DefinitionParameters, ExploreRepository> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ExploreRepository = ExploreRepository(
        p1.get<RemoteDataSource>(),
        p1.get<LocalDataSource>()
    )
}
