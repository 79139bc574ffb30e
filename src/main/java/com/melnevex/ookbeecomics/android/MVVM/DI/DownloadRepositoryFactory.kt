package com.melnevex.ookbeecomics.android.MVVM.DI

import comic.data.DownloadLocalSource
import comic.data.DownloadRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * @see DownloadRepository Using Constructor Injection
 */
internal class DownloadRepositoryFactory : Function2<Scope, DefinitionParameters, DownloadRepository> {

  // Singleton instance
  companion object {
    /**
     * Shared stateless factory object reused for every DownloadRepository resolution.
     */
    val instance = DownloadRepositoryFactory()
  }

  /**
   * Only the local download source is required, so this repository can resolve without any API
   * definitions.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters) = DownloadRepository(
    localSource = scope.get(DownloadLocalSource::class, null, null),
  )

}
