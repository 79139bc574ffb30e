package com.melnevex.ookbeecomics.android.MVVM.DI

import api.LocalDatabase

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LocalDatabaseDefinition : Lambda<LocalDatabase>(2),
    Function2<Scope, DefinitionParameters, LocalDatabase> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): LocalDatabase {
        // Returns the LocalDatabase object itself, so all consumers share one instance regardless
        // of the definition's kind.
        return LocalDatabase
    }
}
