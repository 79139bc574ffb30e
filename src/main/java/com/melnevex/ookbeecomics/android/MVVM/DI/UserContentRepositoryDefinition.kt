package com.melnevex.ookbeecomics.android.MVVM.DI

import app.content.UserContentRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Wraps one dependency resolved from the scope, whose type must be registered or lookup fails.
 */
internal object UserContentRepositoryDefinition : Function2<Scope, DefinitionParameters, UserContentRepository> {
    override fun invoke(scope: Scope, parameterHolder: DefinitionParameters): UserContentRepository = UserContentRepository(scope.get())
}
