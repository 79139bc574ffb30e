package com.melnevex.ookbeecomics.android.MVVM.DI

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import app.contest.paging.ContestDataSource
import app.repository2.ItemCollectionRepository

internal object ContestDataSourceDefinition : Lambda<ContestDataSource>(2),
    Function2<Scope, DefinitionParameters, ContestDataSource> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): ContestDataSource {
        // Depends on ItemCollectionRepository, so its remote and local sources must both resolve
        // before a data source exists.
        return ContestDataSource(
            scope.get(ItemCollectionRepository::class, null, null)
        )
    }
}
