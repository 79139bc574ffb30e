package com.melnevex.ookbeecomics.android.MVVM.DI

import app.comic.data.LocalDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * @see LocalDataSource Using Constructor Injection
 */
internal class LocalDataSourceFactory : Function2<Scope, DefinitionParameters, LocalDataSource> {

  // Singleton instance
  companion object {
    /**
     * Shared stateless factory object; each invoke still constructs a new source.
     */
    val instance = LocalDataSourceFactory()
  }

  /**
   * Takes no dependencies, so scope and parameters are unused.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters) = LocalDataSource(
  )

}
