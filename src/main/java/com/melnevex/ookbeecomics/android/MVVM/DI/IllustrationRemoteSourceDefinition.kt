package com.melnevex.ookbeecomics.android.MVVM.DI

import app.illustration.remote.IllustrationRemoteSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Three arguments resolved by parameter type; any unregistered type makes creation throw.
 */
internal object IllustrationRemoteSourceDefinition : Function2<Scope, DefinitionParameters, IllustrationRemoteSource> {
    override fun invoke(scope: Scope, parameterHolder: DefinitionParameters): IllustrationRemoteSource {
        return IllustrationRemoteSource(scope.get(), scope.get(), scope.get())
    }
}
