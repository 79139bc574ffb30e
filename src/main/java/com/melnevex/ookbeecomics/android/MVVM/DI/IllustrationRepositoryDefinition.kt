package com.melnevex.ookbeecomics.android.MVVM.DI

import app.illustration.remote.IllustrationRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Shared single wrapping one dependency resolved from the scope on first request.
 */
internal object IllustrationRepositoryDefinition : Function2<Scope, DefinitionParameters, IllustrationRepository> {
    override fun invoke(scope: Scope, parameterHolder: DefinitionParameters): IllustrationRepository = IllustrationRepository(scope.get())
}
