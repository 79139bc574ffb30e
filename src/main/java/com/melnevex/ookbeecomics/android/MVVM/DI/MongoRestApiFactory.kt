package com.melnevex.ookbeecomics.android.MVVM.DI

import api.MongoRestApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * @see MongoRestApi Provides the shared instance
 */
internal class MongoRestApiFactory : Function2<Scope, DefinitionParameters, MongoRestApi> {

  // Singleton instance
  companion object {
    /**
     * Shared stateless factory object for this definition.
     */
    val instance = MongoRestApiFactory()
  }

  /**
   * Returns MongoRestApi's own shared instance rather than constructing one, so every resolution
   * yields that same object.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters) = MongoRestApi.instance

}
