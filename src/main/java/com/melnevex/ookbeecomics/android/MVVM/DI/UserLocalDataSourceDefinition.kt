package com.melnevex.ookbeecomics.android.MVVM.DI

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import user.UserLocalDataSource

/**
 * Builds a fresh instance with no dependencies each time, ignoring both scope and parameters.
 */
internal object UserLocalDataSourceDefinition : Function2<Scope, DefinitionParameters, UserLocalDataSource> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): UserLocalDataSource = UserLocalDataSource()
}
