package com.melnevex.ookbeecomics.android.MVVM.DI

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import repository.StorageRepository
import storage.LocalStorage

/**
 * @see StorageRepository Using Constructor Injection
 */
internal class StorageRepositoryFactory : Function2<Scope, DefinitionParameters, StorageRepository> {

  // Singleton instance
  companion object {
    /**
     * Shared stateless factory object reused across StorageRepository resolutions.
     */
    val instance = StorageRepositoryFactory()
  }

  /**
   * LocalStorage pulls UserDataSource and then UserApi, so a missing UserApi definition also
   * breaks this repository.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters) = StorageRepository(
    localStorage = scope.get(LocalStorage::class, null, null),
  )

}
