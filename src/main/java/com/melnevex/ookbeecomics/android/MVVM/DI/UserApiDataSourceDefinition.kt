package com.melnevex.ookbeecomics.android.MVVM.DI

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import user.UserApiDataSource

/**
 * Takes the user API from the scope; the parameters argument is accepted but never used.
 */
internal object UserApiDataSourceDefinition : Function2<Scope, DefinitionParameters, UserApiDataSource> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): UserApiDataSource = UserApiDataSource(
            userApi =  p1.get()
        )
}
