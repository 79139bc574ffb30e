package com.melnevex.ookbeecomics.android.MVVM.DI

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import repository.UserDataLocalSource

/**
 * Creates a new instance on every call with no constructor arguments; no scope lookup happens.
 */
internal object UserDataLocalSourceDefinition : Function2<Scope, DefinitionParameters, UserDataLocalSource> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): UserDataLocalSource = UserDataLocalSource()
}
