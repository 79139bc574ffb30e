package com.melnevex.ookbeecomics.android.MVVM.DI

import app.repository.LocalDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * No dependencies; each call constructs a new LocalDataSource unless registered as a single.
 */
object LocalDataSourceDefinition : Function2<Scope, DefinitionParameters, LocalDataSource> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): LocalDataSource = LocalDataSource()
}
