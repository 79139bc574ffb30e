package com.melnevex.ookbeecomics.android.MVVM.DI

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import repository.UserDataRemoteSource

/**
 * Resolves the user API from the scope; resolution fails if no matching definition exists.
 */
internal object UserDataRemoteSourceDefinition : Function2<Scope, DefinitionParameters, UserDataRemoteSource> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): UserDataRemoteSource = UserDataRemoteSource(
            userApi =  p1.get()
        )
}
