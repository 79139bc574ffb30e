package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.Paging.Youtube.YoutubeDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.paging.YoutubeDataSourceFactory

/**
 * Koin definition for YoutubeDataSourceFactory, which gets one YoutubeDataSource resolved from the
 * scope when the factory is built.
 */
internal class YoutubeDataSourceFactoryDefinition : (Scope, DefinitionParameters) -> YoutubeDataSourceFactory {
    companion object {
        val instance =
            YoutubeDataSourceFactoryDefinition()
    }

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): YoutubeDataSourceFactory {
        // The data source is resolved once per factory creation, not on each page load; its reuse
        // depends on how YoutubeDataSource is declared.
        val param0 = scope.get<YoutubeDataSource>(YoutubeDataSource::class, null, null)
        return YoutubeDataSourceFactory(param0)
    }
}
