package com.melnevex.ookbeecomics.android.MVVM.DI

import datasource.ExploreDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Returns the ExploreDataSource object itself, so every resolution yields that same singleton.
 */
object ExploreDataSourceDefinition : Function2<Scope, DefinitionParameters, ExploreDataSource> {

    override fun invoke(p1: Scope, p2: DefinitionParameters): ExploreDataSource = ExploreDataSource
}
