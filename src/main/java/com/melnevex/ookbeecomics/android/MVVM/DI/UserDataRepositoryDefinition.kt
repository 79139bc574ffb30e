package com.melnevex.ookbeecomics.android.MVVM.DI

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import repository.UserDataRepository

/**
 * The repository is wired from both the remote and local user data sources resolved in this scope.
 */
internal object UserDataRepositoryDefinition : Function2<Scope, DefinitionParameters, UserDataRepository> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): UserDataRepository = UserDataRepository(
            remoteSource =  p1.get(),
            localSource =  p1.get()
        )
}
