package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.ViewModel.YoutubeViewModel
import app.data.mongo.MongoRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.paging.YoutubeDataSourceFactory

/**
 * Koin definition for YoutubeViewModel; it needs the paging factory and MongoRepository, with the
 * parameters unused.
 */
internal class YoutubeViewModelDefinition : (Scope, DefinitionParameters) -> YoutubeViewModel {
    companion object {
        val instance =
            YoutubeViewModelDefinition()
    }

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): YoutubeViewModel {
        // The factory is the first argument and MongoRepository the second, matching the
        // constructor order.
        val param0 = scope.get<YoutubeDataSourceFactory>(YoutubeDataSourceFactory::class, null, null)
        val param1 = scope.get<MongoRepository>(MongoRepository::class, null, null)
        return YoutubeViewModel(param0, param1)
    }
}
