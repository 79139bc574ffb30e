package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.Paging.Download.DownloadChaptersDataSource
import offline.ComicRepository2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * @see DownloadChaptersDataSource Using Constructor Injection
 */
internal class DownloadChaptersDataSourceFactory : Function2<Scope, DefinitionParameters, DownloadChaptersDataSource> {

  // Singleton instance
  companion object {
    /**
     * Shared stateless factory object; this definition sits between the repository and
     * DownloadManager.
     */
    val instance = DownloadChaptersDataSourceFactory()
  }

  /**
   * Needs ComicRepository2, which in turn needs both offline sources, so resolving this
   * builds that whole chain.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters) = DownloadChaptersDataSource(
    repo = scope.get(ComicRepository2::class, null, null),
  )

}
