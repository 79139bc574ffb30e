package com.melnevex.ookbeecomics.android.MVVM.DI

import callbacks.ComicDeleteListener
import comic.data.DownloadLocalSource
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * @see DownloadLocalSource Using Constructor Injection
 */
internal class DownloadLocalSourceFactory : Lambda(2), ComicDeleteListener {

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
