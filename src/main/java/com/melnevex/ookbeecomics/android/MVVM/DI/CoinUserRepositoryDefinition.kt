package com.melnevex.ookbeecomics.android.MVVM.DI

import app.repository.remote.CoinUserRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds CoinUserRepository; resolution fails at invocation if its dependency type has no
 * registered definition.
 */
internal object CoinUserRepositoryDefinition : Function2<Scope, DefinitionParameters, CoinUserRepository>
{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CoinUserRepository
    {
        return CoinUserRepository(scope.get())
    }
}
