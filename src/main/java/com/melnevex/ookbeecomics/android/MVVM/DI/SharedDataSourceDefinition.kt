package com.melnevex.ookbeecomics.android.MVVM.DI

import api.SharedDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Returns the object itself rather than constructing anything, so every resolution yields one
 * instance.
 */
internal object SharedDataSourceDefinition : Function2<Scope, DefinitionParameters, SharedDataSource> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): SharedDataSource = SharedDataSource
}
