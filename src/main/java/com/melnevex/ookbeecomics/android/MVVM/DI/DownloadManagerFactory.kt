package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.Paging.Download.DownloadChaptersDataSource
import downloader.DownloadManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * @see DownloadManager Using Constructor Injection
 */
internal class DownloadManagerFactory : Function2<Scope, DefinitionParameters, DownloadManager> {

  // Singleton instance
  companion object {
    /**
     * Shared stateless factory object reused across resolutions of DownloadManager.
     */
    val instance = DownloadManagerFactory()
  }

  /**
   * Resolving the data source pulls in OfflineComicRepository and both offline sources; a break
   * anywhere there fails this call.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters) = DownloadManager(
    source = scope.get(DownloadChaptersDataSource::class, null, null),
  )

}
