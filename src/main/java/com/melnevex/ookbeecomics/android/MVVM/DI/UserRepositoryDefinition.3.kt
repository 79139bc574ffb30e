package com.melnevex.ookbeecomics.android.MVVM.DI

import data.store.UserRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds UserRepository; its dependency is looked up by type when this is invoked.
 */
internal object UserRepositoryDefinition : Function2<Scope, DefinitionParameters, UserRepository>
{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserRepository
    {
        return UserRepository(scope.get())
    }
}
