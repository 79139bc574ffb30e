package com.melnevex.ookbeecomics.android.MVVM.DI

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import user.UserRepository

/**
 * Combines the API and local user data sources, both resolved by type from the scope.
 */
internal object UserRepositoryDefinition : Function2<Scope, DefinitionParameters, UserRepository> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): UserRepository = UserRepository(
            userApiDataSource =  p1.get(),
            userLocalDataSource =  p1.get()
        )
}
