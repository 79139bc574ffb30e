package com.melnevex.ookbeecomics.android.MVVM.DI

import app.data.mongo.MongoRemoteSource
import app.data.mongo.MongoRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for MongoRepository over the scope's MongoRemoteSource; the parameters passed at
 * injection are unused.
 */
internal class MongoRepositoryDefinition : (Scope, DefinitionParameters) -> MongoRepository {
    companion object {
        val instance =
            MongoRepositoryDefinition()
    }

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): MongoRepository {
        // Requires the MongoRemoteSource definition to be registered in the same scope chain.
        val param0 = scope.get<MongoRemoteSource>(MongoRemoteSource::class, null, null)
        return MongoRepository(param0)
    }
}
