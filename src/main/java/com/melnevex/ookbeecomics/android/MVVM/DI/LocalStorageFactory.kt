package com.melnevex.ookbeecomics.android.MVVM.DI

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import storage.LocalStorage
import storage.UserDataSource

/**
 * @see LocalStorage Using Constructor Injection
 */
internal class LocalStorageFactory : Function2<Scope, DefinitionParameters, LocalStorage> {

  // Singleton instance
  companion object {
    /**
     * Shared stateless factory object reused for every LocalStorage resolution.
     */
    val instance = LocalStorageFactory()
  }

  /**
   * Resolving UserDataSource also requires UserApi, so LocalStorage cannot be built without it.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters) = LocalStorage(
    userDataSource = scope.get(UserDataSource::class, null, null),
  )

}
