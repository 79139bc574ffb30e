package com.melnevex.ookbeecomics.android.MVVM.DI

import kotlin.jvm.internal.Lambda

import app.contest.paging.ContestDataSource
import app.contest.paging.ContestDataSourceFactory

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ContestDataSourceFactoryDefinition : Lambda<ContestDataSourceFactory>(2),
    Function2<Scope, DefinitionParameters, ContestDataSourceFactory> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): ContestDataSourceFactory {
        // Receives a ContestDataSource from the scope; whether each factory gets a new one depends
        // on that definition's registration.
        return ContestDataSourceFactory(
            scope.get(ContestDataSource::class, null, null)
        )
    }
}
