package com.melnevex.ookbeecomics.android.MVVM.DI

import challenge.data.ActivityRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Depends on one resolved type; missing registration makes the first get throw.
 */
internal object ActivityRepositoryDefinition : Function2<Scope, DefinitionParameters, ActivityRepository> {
    override fun invoke(scope: Scope, parameterHolder: DefinitionParameters): ActivityRepository = ActivityRepository(scope.get())
}
