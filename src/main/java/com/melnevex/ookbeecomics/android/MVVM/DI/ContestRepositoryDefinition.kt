package com.melnevex.ookbeecomics.android.MVVM.DI

import app.contest2.ContestRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Single instance holding one scope-resolved dependency, created on first lookup.
 */
internal object ContestRepositoryDefinition : Function2<Scope, DefinitionParameters, ContestRepository> {
    override fun invoke(scope: Scope, parameterHolder: DefinitionParameters): ContestRepository = ContestRepository(scope.get())
}
