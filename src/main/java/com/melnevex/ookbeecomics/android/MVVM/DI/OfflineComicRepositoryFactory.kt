package com.melnevex.ookbeecomics.android.MVVM.DI

import offline.ApiRemoteSource
import offline.LocalDownloadSource
import offline.ComicRepository2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * @see ComicRepository2 Using Constructor Injection
 */
internal class OfflineComicRepositoryFactory : Function2<Scope, DefinitionParameters, ComicRepository2> {

  // Singleton instance
  companion object {
    /**
     * Shared stateless factory object reused for every resolution of the repository.
     */
    val instance = OfflineComicRepositoryFactory()
  }

  /**
   * The remote source resolves first, then the local one, so a failure in ApiRemoteSource's chain
   * surfaces before LocalDownloadSource is built.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters) = ComicRepository2(
    remoteSource = scope.get(ApiRemoteSource::class, null, null),
    localSource = scope.get(LocalDownloadSource::class, null, null),
  )

}
