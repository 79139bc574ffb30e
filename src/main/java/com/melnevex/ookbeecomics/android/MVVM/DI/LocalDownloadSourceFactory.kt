package com.melnevex.ookbeecomics.android.MVVM.DI

import offline.LocalDownloadSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * @see LocalDownloadSource Using Constructor Injection
 */
internal class LocalDownloadSourceFactory : Function2<Scope, DefinitionParameters, LocalDownloadSource> {

  // Singleton instance
  companion object {
    /**
     * Shared stateless factory object; each invoke still returns a fresh source.
     */
    val instance = LocalDownloadSourceFactory()
  }

  /**
   * No dependencies are resolved, so the scope and parameters are ignored.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters) = LocalDownloadSource(
  )

}
