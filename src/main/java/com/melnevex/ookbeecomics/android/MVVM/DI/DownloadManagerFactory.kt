package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.Paging.Download.DownloadChaptersDataSource
import download.DownloadChaptersDataSourceFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * @see DownloadChaptersDataSourceFactory Using Constructor Injection
 */
internal class DownloadManagerFactory : Function2<Scope, DefinitionParameters, DownloadChaptersDataSourceFactory> {

  // Singleton instance
  companion object {
    /**
     * Shared stateless factory object reused across resolutions of DownloadChaptersDataSourceFactory.
     */
    val instance = DownloadManagerFactory()
  }

  /**
   * Resolving the data source pulls in OfflineComicRepository and both offline sources; a break
   * anywhere there fails this call.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters) = DownloadChaptersDataSourceFactory(
    dataSource = scope.get(DownloadChaptersDataSource::class, null, null),
  )

}
