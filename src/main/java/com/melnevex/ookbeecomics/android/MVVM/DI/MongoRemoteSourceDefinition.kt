package com.melnevex.ookbeecomics.android.MVVM.DI

import api.MongoRestApi
import app.data.mongo.MongoRemoteSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that wraps MongoRestApi in a MongoRemoteSource; the definition parameters are
 * ignored.
 */
internal class MongoRemoteSourceDefinition : (Scope, DefinitionParameters) -> MongoRemoteSource {
    companion object {
        val instance =
            MongoRemoteSourceDefinition()
    }

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): MongoRemoteSource {
        // Throws when MongoRestApi is not declared in the scope or its parents.
        val param0 = scope.get<MongoRestApi>(MongoRestApi::class, null, null)
        return MongoRemoteSource(param0)
    }
}
