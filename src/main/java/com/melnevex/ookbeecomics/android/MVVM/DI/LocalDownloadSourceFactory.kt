package com.melnevex.ookbeecomics.android.MVVM.DI

import callbacks.ComicDeleteListener
import kotlin.jvm.internal.Lambda
import offline.LocalDownloadSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * @see LocalDownloadSource Using Constructor Injection
 */
internal class LocalDownloadSourceFactory : Lambda(2), ComicDeleteListener {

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
