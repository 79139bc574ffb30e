package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.Paging.Youtube.YoutubeDataSource
import app.data.mongo.MongoRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for YoutubeDataSource, reading from MongoRepository; it ignores the definition
 * parameters.
 */
internal class YoutubeDataSourceDefinition : (Scope, DefinitionParameters) -> YoutubeDataSource {
    companion object {
        val instance =
            YoutubeDataSourceDefinition()
    }

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): YoutubeDataSource {
        // Unqualified lookup by class, so a MongoRepository bound with a qualifier is not used
        // here.
        val param0 = scope.get<MongoRepository>(MongoRepository::class, null, null)
        return YoutubeDataSource(param0)
    }
}
