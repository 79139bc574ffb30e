package com.melnevex.ookbeecomics.android.MVVM.DI

import app.contest2.ContestApiClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Three arguments are each resolved by their own parameter type, so each type needs a
 * registration.
 */
internal object ContestApiClientDefinition : Function2<Scope, DefinitionParameters, ContestApiClient> {
    override fun invoke(scope: Scope, parameterHolder: DefinitionParameters): ContestApiClient = ContestApiClient(scope.get(), scope.get(), scope.get())
}
