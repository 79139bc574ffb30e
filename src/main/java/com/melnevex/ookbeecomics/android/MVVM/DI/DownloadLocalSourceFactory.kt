package com.melnevex.ookbeecomics.android.MVVM.DI

import comic.data.DownloadLocalSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * @see DownloadLocalSource Using Constructor Injection
 */
internal class DownloadLocalSourceFactory : Function2<Scope, DefinitionParameters, DownloadLocalSource> {

  // Singleton instance
  companion object {
    /**
     * Shared stateless factory object reused for every resolution.
     */
    val instance = DownloadLocalSourceFactory()
  }

  /**
   * No dependencies; scope and parameters are ignored.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters) = DownloadLocalSource(
  )

}
